<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorrador.org/jsf" prefix="l" %>
<f:view><html><body><l:dataList value="#{treeBean.model}" var="item"><h:column><h:outputText value="#{item.label}"/></h:column></l:dataList></body></html></f:view>

<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorrador.org/jsf" prefix="l" %>
<f:view>
<html>
<body>
<l:dataList id="tree" value="#{treeBean.model}" var="item" styleClass="tree" groupClass="group" ordered="#{param.ordered}"><f:attribute name="style" value="color: navy"/><h:column><h:outputText value="#{item.label}"/></h:column></l:dataList>
</body>
</html>
</f:view>

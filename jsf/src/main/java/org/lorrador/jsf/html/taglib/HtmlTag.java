package org.lorrador.jsf.html.taglib;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * Base of the library's tags: hands every attribute that the concrete tag was given to its
 * component.
 */
public abstract class HtmlTag
    extends UIComponentTag {

    private String styleClass;

    public String getStyleClass() {
        return this.styleClass;
    }
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * A #{...} expression becomes a value binding; any other text is typed by typeAttributeValue
     * and set through the component's attributes.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        try {
            PropertyDescriptor[] pds = Introspector.getBeanInfo(this.getClass(), UIComponentTag.class).getPropertyDescriptors();
            for (int i = 0; i < pds.length; i++) {
                String name = pds[i].getName();
                String value = pds[i].getWriteMethod() == null ? null : (String)pds[i].getReadMethod().invoke(this, null);
                if (value == null) {
                    continue;
                }
                if (isValueReference(value)) {
                    component.setValueBinding(name, this.getFacesContext().getApplication().createValueBinding(value));
                    continue;
                }
                component.getAttributes().put(name, this.typeAttributeValue(name, value));
            }
        } catch (Exception e) {
            throw new FacesException(e);
        }
    }

    /**
     * Gives the value of an attribute written as text the type its component expects; here the
     * text as it is.
     */
    protected Object typeAttributeValue(String name, String value) {
        return value;
    }

}

/*
 * Tag handler for the data list component: it names the component and renderer types and holds the
 * raw string values of its attributes. typeAttributeValue turns ordered and dynamic into Boolean
 * values and leaves every other name to HtmlTag.
 */
package org.lorrador.jsf.html.taglib;

public class DataListTag
    extends HtmlTag {

    private String
        ordered, groupClass, dynamic,
        value, var;

    public DataListTag() {
    }

    public String getComponentType() {
        return "org.lorrador.jsf.List";
    }
    public String getRendererType() {
        return "org.lorrador.jsf.List";
    }

    public String getOrdered() {
        return this.ordered;
    }
    public void setOrdered(String ordered) {
        this.ordered = ordered;
    }
    public String getGroupClass() {
        return this.groupClass;
    }
    public void setGroupClass(String groupClass) {
        this.groupClass = groupClass;
    }

    public String getDynamic() {
        return this.dynamic;
    }
    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public String getValue() {
        return this.value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public String getVar() {
        return this.var;
    }
    public void setVar(String var) {
        this.var = var;
    }

    protected Object typeAttributeValue(String name, String value) {
        // Boolean.valueOf is true only for "true", ignoring case; any other text, null included,
        // gives false.
        if ("ordered".equals(name) || "dynamic".equals(name)) {
            return Boolean.valueOf(value);
        }
        return super.typeAttributeValue(name, value);
    }

}

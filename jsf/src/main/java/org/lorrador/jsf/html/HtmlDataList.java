/*
 * Holds the settings of a list component over a TreeDataModel. ordered, styleClass and groupClass
 * each use the locally set value first, or else the value expression of the same name. Only the
 * local values go into the saved state. getRowDataChildCount asks the model's TreeInfo about the
 * current row's node.
 */
package org.lorrador.jsf.html;

import javax.el.ValueExpression;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;

import org.lorrador.jsf.model.TreeDataModel;
import org.lorrador.jsf.model.TreeInfo;

/**
 * Data component rendered as nested lists. Each setting is the value set on it, or else the value
 * of its value binding.
 */
public class HtmlDataList
    extends UIData {

    private Boolean ordered;
    private String styleClass, groupClass;

    public boolean isOrdered() {
        // The value goes through String.valueOf and then Boolean.valueOf. A Boolean true or the
        // text "TRUE" gives true, while null becomes "null" and so gives false.
        return Boolean.valueOf(String.valueOf(this.ordered != null ? this.ordered : this.evaluate("ordered"))).booleanValue();
    }
    public void setOrdered(boolean ordered) {
        this.ordered = Boolean.valueOf(ordered);
    }

    public String getStyleClass() {
        return this.styleClass != null ? this.styleClass : (String)this.evaluate("styleClass");
    }
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    public String getGroupClass() {
        return this.groupClass != null ? this.groupClass : (String)this.evaluate("groupClass");
    }
    public void setGroupClass(String groupClass) {
        this.groupClass = groupClass;
    }

    /**
     * How many children the node of the current row has.
     */
    public int getRowDataChildCount() {
        // The cast assumes the component's data model is a TreeDataModel.
        TreeInfo info = ((TreeDataModel)this.getDataModel()).getTreeInfo();
        Object node = this.getRowData();
        // A node that allows no children counts 0, so getChildCount is asked only about nodes that
        // allow them.
        return info.allowsChildren(node) ? info.getChildCount(node) : 0;
    }

    private Object evaluate(String name) {
        ValueExpression ve = this.getValueExpression(name);
        // With no expression bound, the setting is null.
        return ve == null ? null : ve.getValue(this.getFacesContext().getELContext());
    }

    public Object saveState(FacesContext ctx) {
        // restoreState reads this array by position: super state, then ordered, styleClass and
        // groupClass. The two methods must keep the same order.
        return new Object[] {super.saveState(ctx), this.ordered, this.styleClass, this.groupClass};
    }

    public void restoreState(FacesContext ctx, Object state) {
        Object[] values = (Object[])state;
        super.restoreState(ctx, values[0]);
        this.ordered = (Boolean)values[1];
        this.styleClass = (String)values[2];
        this.groupClass = (String)values[3];
    }

}

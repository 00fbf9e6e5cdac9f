/*
 * Describes trees of JSF select items for the tree data model: a group is the only kind of node
 * with children, and those children are its select items.
 */
package org.lorrador.jsf.model;

import java.io.Serializable;

import javax.faces.model.SelectItemGroup;

public class SelectItemTreeInfo
    implements TreeInfo, Serializable {

    /**
     * Creates a new <code>SelectItemTreeInfo</code> instance.
     */
    public SelectItemTreeInfo() {
    }

    public boolean allowsChildren(Object node) {
        return node instanceof SelectItemGroup;
    }

    public int getChildCount(Object node) {
        return this.getChildren(node).length;
    }

    public Object[] getChildren(Object node) {
        try {
            return ((SelectItemGroup)node).getSelectItems();
        } catch (ClassCastException ex) {
            throw (RuntimeException)new IllegalArgumentException(
                "call allowsChildren first"
            ).initCause(ex);
        }
    }

}

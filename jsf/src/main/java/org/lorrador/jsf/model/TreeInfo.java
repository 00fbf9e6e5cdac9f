/*
 * Tells a tree model which nodes have children, and what they are.
 */
package org.lorrador.jsf.model;

public interface TreeInfo {

    boolean allowsChildren(Object node);

    int getChildCount(Object node);

    Object[] getChildren(Object node);

}

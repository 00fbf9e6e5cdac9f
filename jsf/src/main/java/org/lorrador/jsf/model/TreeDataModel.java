/*
 * Flattens a tree into a JSF data model so a table or list can visit every node as a row, in
 * depth-first pre-order. setWrappedData takes a Root, whose TreeInfo tells which nodes have
 * children. From it, setWrappedData builds the row list and a child-to-parent map, then selects
 * row 0. Each change of row index notifies the registered listeners, and getRowPathToRoot climbs
 * the parent map from the current row.
 */
package org.lorrador.jsf.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.faces.model.DataModel;
import javax.faces.model.DataModelEvent;
import javax.faces.model.DataModelListener;

public class TreeDataModel
    extends DataModel
    implements Serializable {

    private Object data;
    private TreeInfo info;
    /**
     * Rows in pre-order: each parent comes right before all of its descendants.
     */
    private List list;
    /**
     * Maps each node to its parent, with top-level nodes mapped to null; keys use node equality,
     * so equal nodes share one entry.
     */
    private Map path;
    private int rowIndex = -1;

    public TreeDataModel() {
        this(null);
    }

    public TreeDataModel(Root root) {
        this.setWrappedData(root);
    }

    /** @see javax.faces.model.DataModel#getRowCount */
    public int getRowCount() {
        // -1 means no data is wrapped.
        if (list == null) {
            return -1;
        }
        return list.size();
    }

    /** @see javax.faces.model.DataModel#getRowData */
    public Object getRowData() {
        if (list == null) {
            return null;
        }
        if (!isRowAvailable()) {
            throw new IllegalArgumentException(
                "row is unavailable"
            );
        }
        return list.get(rowIndex);
    }

    /** @see javax.faces.model.DataModel#getRowIndex */
    public int getRowIndex() {
        return rowIndex;
    }

    /** @see javax.faces.model.DataModel#getWrappedData */
    public Object getWrappedData() {
        return data;
    }

    /** @see javax.faces.model.DataModel#isRowAvailable */
    public boolean isRowAvailable() {
        if (list == null) {
            return false;
        }
        return rowIndex >= 0 && rowIndex < list.size();
    }

    /** @see javax.faces.model.DataModel#setRowIndex */
    public void setRowIndex(final int rowIndex) {
        // -1 is allowed and means that no row is selected.
        if (rowIndex < -1) {
            throw new IllegalArgumentException(
                new StringBuffer()
                .append("illegal rowIndex ")
                .append(rowIndex)
                .toString()
            );
        }
        final int oldRowIndex = this.rowIndex;
        this.rowIndex = rowIndex;
        // Listeners hear only of real changes, and only while data is wrapped.
        if (list != null && oldRowIndex != this.rowIndex) {
            Object data = isRowAvailable() ? getRowData() : null;
            DataModelEvent event = new DataModelEvent(this, this.rowIndex, data);
            DataModelListener[] listeners = getDataModelListeners();
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].rowSelected(event);
            }
        }
    }

    /** @see javax.faces.model.DataModel#setWrappedData */
    public void setWrappedData(final Object data) {
        // The index is applied after the data is stored, so the event carries the new row; with an
        // empty root array, row 0 is not available and the event carries null.
        int rowIndex = data != null ? 0 : -1;
        if (data != null) {
            Root root = (Root)data;
            info = root.getInfo();
            Object rootNode = root.getNode();
            Object[] roots;
            // The root node may be an array or a List of top-level nodes, or a single node.
            if (rootNode instanceof Object[]) {
                roots = (Object[])rootNode;
            } else if (rootNode instanceof List) {
                roots = ((List)rootNode).toArray();
            } else {
                roots = new Object[]{rootNode};
            }
            path = new HashMap();
            list = new ArrayList();
            // Example: a group G holding items a and b, followed by item c, gives rows G, a, b, c
            // with parents null, G, G, null.
            explode(roots, null);
        } else {
            list = null;
            path = null;
        }
        this.data = data;
        setRowIndex(rowIndex);
    }

    public Object[] getRowPathToRoot() {
        final LinkedList pathToRoot = new LinkedList();
        // traverse the map from child to ancestor,
        // collecting nodes along the way.
        Object row = this.getRowData();
        // Top-level nodes map to null, which ends the climb, so for row b above the result is [G,
        // b]; with no data, getRowData returns null and the result is empty.
        while (row != null) {
            pathToRoot.addFirst(row);
            row = this.path.get(row);
        }
        return pathToRoot.toArray();
    }

    public TreeInfo getTreeInfo() {
        return this.info;
    }

    private void explode(Object[] nodes, Object parent) {
        for (int i = 0; i < nodes.length; i++) {
            this.list.add(nodes[i]);
            this.path.put(nodes[i], parent);
            // Recursion depth follows the depth of the tree.
            if (this.info.allowsChildren(nodes[i])) {
                this.explode(this.info.getChildren(nodes[i]), nodes[i]);
            }
        }
    }

    public static class Root {

        private TreeInfo info;
        private Object node;

        /**
         * Creates a new <code>Root</code> instance.
         */
        public Root(TreeInfo info, Object rootNode) {
            // Both parts are checked here so that setWrappedData can use them without null checks.
            if (info == null) {
                throw new IllegalArgumentException(
                    "info cannot be null"
                );
            }
            if (rootNode == null) {
                throw new IllegalArgumentException(
                    "rootNode cannot be null"
                );
            }
            this.info = info;
            this.node = rootNode;
        }

        public TreeInfo getInfo() {
            return this.info;
        }

        public Object getNode() {
            return this.node;
        }

    }

}

/*
 * Checks TreeDataModel over the tree a → (b → d, c). Rows are the nodes in depth-first order, a
 * row's path runs from the root down to it, and listeners hear only actual index changes.
 * SelectItemTreeInfo gives children only for groups. JUnit builds a fresh instance per test, so
 * each test starts from unchanged fields.
 */
package org.lorrador.jsf.model;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.DataModelEvent;
import javax.faces.model.DataModelListener;
import javax.faces.model.SelectItem;
import javax.faces.model.SelectItemGroup;

import org.junit.Test;

public class TreeModelTest {
    SelectItem d = new SelectItem("d");
    SelectItemGroup b = new SelectItemGroup("b", null, false, new SelectItem[] {d});
    SelectItem c = new SelectItem("c");
    SelectItemGroup a = new SelectItemGroup("a", null, false, new SelectItem[] {b, c});
    TreeDataModel model = new TreeDataModel(new TreeDataModel.Root(new SelectItemTreeInfo(), a));

    @Test
    public void flattensDepthFirstAndGivesThePathToTheRoot() {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setRowIndex(i);
            rows.add(model.getRowData());
        }
        // The root is row 0, and each node comes before its children: a, b, d, c.
        assertEquals(Arrays.asList(a, b, d, c), rows);
        model.setRowIndex(2);
        // Row 2 is d, so its path is a, b, d.
        assertArrayEquals(new Object[] {a, b, d}, model.getRowPathToRoot());
        model.setRowIndex(4);
        // Index 4 is one past the last of the four rows.
        assertFalse(model.isRowAvailable());
        model.setWrappedData(null);
        // With no wrapped data, the row count is -1 and there is no row data.
        assertEquals(-1, model.getRowCount());
        assertNull(model.getRowData());
    }

    @Test
    public void tellsListenersOfRowChangesAndRefusesIndexesBelowMinusOne() {
        final List<Object> seen = new ArrayList<Object>();
        model.addDataModelListener(new DataModelListener() {
            public void rowSelected(DataModelEvent event) {
                seen.add(event.getRowIndex() + ":" + event.getRowData());
            }
        });
        model.setRowIndex(3);
        // Setting the same index again fires no event, which is why only two events are seen.
        model.setRowIndex(3);
        model.setRowIndex(-1);
        // Row 3 is c, and -1 deselects with null data.
        assertEquals(Arrays.asList("3:" + c, "-1:null"), seen);
        try {
            model.setRowIndex(-2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void selectItemTreeInfoListsGroupItemsAndRefusesPlainItems() {
        SelectItemTreeInfo info = new SelectItemTreeInfo();
        assertArrayEquals(new Object[] {b, c}, info.getChildren(a));
        assertEquals(1, info.getChildCount(b));
        // A plain item allows no children, and asking it for children throws.
        assertFalse(info.allowsChildren(c));
        try {
            info.getChildren(c);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

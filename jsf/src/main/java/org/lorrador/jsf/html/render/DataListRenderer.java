package org.lorrador.jsf.html.render;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import org.lorrador.jsf.Position;
import org.lorrador.jsf.html.HtmlDataList;

public class DataListRenderer
extends Renderer {

    /**
     * "rows" is one of the scalar pass-through names; it is excluded here so it is never written
     * onto the list element.
     */
    protected static final Set OMISSIONS = new HashSet(5);

    static {
        OMISSIONS.add("rows");
    }

    public DataListRenderer() {
    }

    /**
     * True, so the framework calls encodeChildren instead of rendering the children itself,
     * letting the renderer drive row iteration.
     */
    public boolean getRendersChildren() {
        return true;
    }

    public void encodeBegin(FacesContext ctx, UIComponent comp)
    throws IOException {
        // The superclass call runs before the rendered check, so it happens even for hidden lists.
        super.encodeBegin(ctx, comp);
        if (!comp.isRendered()) {
            return;
        }
        this.encodeBegin(ctx, (HtmlDataList)comp);
    }

    public void encodeChildren(FacesContext ctx, UIComponent comp)
    throws IOException {
        if (!comp.isRendered()) {
            return;
        }
        this.encodeChildren(ctx, (HtmlDataList)comp);
    }

    public void encodeEnd(FacesContext ctx, UIComponent comp)
    throws IOException {
        super.encodeEnd(ctx, comp);
        if (!comp.isRendered()) {
            return;
        }
        this.encodeEnd(ctx, (HtmlDataList)comp);
    }

    protected void encodeBegin(FacesContext ctx, HtmlDataList list)
    throws IOException {
        ResponseWriter out = ctx.getResponseWriter();
        out.startElement(list.isOrdered() ? "ol" : "ul", list);
        // The id is written only when the page gave one: generated ids start with the view root's
        // unique id prefix.
        if (list.getId() != null && !list.getId().startsWith(UIViewRoot.UNIQUE_ID_PREFIX)) {
            out.writeAttribute("id", list.getClientId(ctx), "id");
        }
        PassThrough.writePassThroughAttributes(list, out, OMISSIONS);
        if (list.getStyleClass() != null) {
            out.writeAttribute("class", list.getStyleClass(), "styleClass");
        }
    }

    protected void encodeChildren(FacesContext ctx, HtmlDataList list)
    throws IOException {
        // retrieve the first column, value is irrelevant, since
        // it will be descended, we'll always use the same one!
        UIColumn col = null;
        // Only the first UIColumn child is used; it is rendered once per row, with its content
        // changing through setRowIndex. Other children are ignored.
        for (Iterator it = list.getChildren().iterator(); it.hasNext() && col == null;) {
            Object child = it.next();
            if (child instanceof UIColumn) {
                col = (UIColumn)child;
            }
        }
        // save the row index so we can restore it later
        int saveRowIndex = list.getRowIndex();
        // A negative count (no data) skips the loop entirely.
        int count = list.getRowCount();
        Position pos = new Position(0, 0);
        // Each call consumes one top-level row plus all its descendants and advances pos.index
        // past them, so this loop runs once per top-level entry.
        while (pos.getIndex() < count) {
            this.encodeItems(ctx, list, col, pos);
        }
        // reset the row index to the original value
        list.setRowIndex(saveRowIndex);
    }

    protected void encodeEnd(FacesContext ctx, HtmlDataList list)
    throws IOException {
        ResponseWriter out = ctx.getResponseWriter();
        out.endElement(list.isOrdered() ? "ol" : "ul");
    }

    /**
     * Rows must be in depth-first preorder, each parent directly followed by its descendants, or
     * the index will not line up with the nesting.
     */
    protected void encodeItems(FacesContext ctx, HtmlDataList list, UIColumn col, Position pos)
    throws IOException {
        // set current row index in compponent
        list.setRowIndex(pos.getIndex());
        // increment index by 1 (this is
        // the start of the next entry at
        // the same depth, or sundered branch)
        pos.incrementIndex();
        // begin list element
        this.encodeBeginSelectItem(ctx, list, col, pos);
        // recode only child branches
        int childCount = list.getRowDataChildCount();
        // The child count is read while the row index still points at this row; after the loop
        // below it points at the last descendant.
        if (childCount > 0) {
            // increment level by 1 (level
            // determines the class id to
            // use for formatting purposes)
            pos.incrementLevel();
            // begin list element
            this.encodeBeginSelectItemGroup(ctx, list, col, pos);
            // recursive descent
            for (int i = 0; i < childCount; i++) {
                // Each recursive call advances the shared index by one row plus that child's
                // descendants.
                this.encodeItems(ctx, list, col, pos);
            }
            // end list element
            this.encodeEndSelectItemGroup(ctx, list, col, pos);
            // decrement level by 1 (level
            // determines the class id to
            // use for formatting purposes)
            pos.decrementLevel();
        }
        // end list element
        this.encodeEndSelectItem(ctx, list, col, pos);
    }

    protected void encodeBeginSelectItem(FacesContext ctx, HtmlDataList list, UIColumn col, Position pos)
    throws IOException {
        ResponseWriter out = ctx.getResponseWriter();
        out.startElement("li", list);
        StringBuffer buff = new StringBuffer();
        // A class is written only for rows that have children and only when groupClass is set.
        if (list.getRowDataChildCount() > 0 && list.getGroupClass() != null) {
            buff.append(list.getGroupClass());
        }
        if (buff.length() != 0) {
            out.writeAttribute("class", buff, "styleClass");
        }
        // The li element is already open when this throws, so the output is left unbalanced; a
        // list with rows needs a UIColumn child.
        if (col == null) {
            throw new IllegalArgumentException("col cannot be null");
        }
        this.encodeRecursive(ctx, col);
    }

    protected void encodeEndSelectItem(FacesContext ctx, HtmlDataList list, UIColumn col, Position pos)
    throws IOException {
        ResponseWriter out = ctx.getResponseWriter();
        out.endElement("li");
    }

    protected void encodeBeginSelectItemGroup(FacesContext ctx, HtmlDataList list, UIColumn col, Position pos)
    throws IOException {
        ResponseWriter out = ctx.getResponseWriter();
        out.startElement(list.isOrdered() ? "ol" : "ul", list);
        StringBuffer buff = new StringBuffer();
        if (list.getStyleClass() != null) {
            // final buffer = (styleClass + groupLevel);
            buff.append(list.getStyleClass());
            // The level has already been incremented, so the first nested group gets level 1; for
            // styleClass "menu" the class is "menu1".
            buff.append(pos.getLevel());
        }
        if (buff.length() != 0) {
            out.writeAttribute("class", buff, "styleClass");
        }
    }

    protected void encodeEndSelectItemGroup(FacesContext ctx, HtmlDataList list, UIColumn col, Position pos)
    throws IOException {
        ResponseWriter out = ctx.getResponseWriter();
        out.endElement(list.isOrdered() ? "ol" : "ul");
    }

    protected void encodeRecursive(FacesContext ctx, UIComponent comp)
    throws IOException {
        // Unrendered components are skipped together with their whole subtree.
        if (!comp.isRendered()) {
            return;
        }
        comp.encodeBegin(ctx);
        if (comp.getRendersChildren()) {
            comp.encodeChildren(ctx);
        } else {
            // Components that do not render their own children have each child encoded
            // recursively, in child order.
            for (Iterator it = comp.getChildren().iterator(); it.hasNext();) {
                this.encodeRecursive(ctx, (UIComponent)it.next());
            }
        }
        comp.encodeEnd(ctx);
    }

}

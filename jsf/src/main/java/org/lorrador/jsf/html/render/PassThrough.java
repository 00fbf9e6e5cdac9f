/*
 * Writes HTML attributes that a component carries in its attribute map straight onto the element
 * being rendered. Two fixed name lists are sorted into unmodifiable sets when the class loads.
 * Scalar attributes are written with their own value, while boolean ones are written with the
 * attribute name as their value. Callers pass a set of names to skip, as the list renderer does
 * for rows.
 */
package org.lorrador.jsf.html.render;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

public final class PassThrough {

    public static final SortedSet
    SCALAR_ATTRIBUTES, BOOLEAN_ATTRIBUTES, ATTRIBUTES;

    /**
     * Boolean names are those whose mere presence matters in HTML, so any non-null map entry
     * writes them.
     */
    private static final String[]
    PASS_THROUGH_BOOLEAN_ATTR = {
        "disabled",
        "readonly",
        "ismap",
    }, PASS_THROUGH_SCALAR_ATTR = {
        "accept", "acceptcharset", "accesskey", "alt", "bgcolor", "border", "cellpadding",
        "cellspacing", "charset", "cols", "coords", "dir", "enctype", "frame", "height",
        "hreflang", "lang", "longdesc", "maxlength", "onblur", "onchange", "onclick",
        "ondblclick", "onfocus", "onkeydown", "onkeypress", "onkeyup", "onload",
        "onmousedown", "onmousemove", "onmouseout", "onmouseover", "onmouseup", "onreset",
        "onselect", "onsubmit", "onunload", "rel", "rev", "rows", "rules", "shape", "size",
        "style", "summary", "tabindex", "target", "title", "usemap", "width",
    };

    static {
        // TreeSet sorts the names, so attributes come out in alphabetical order, with all scalars
        // before the booleans when both are written together.
        SCALAR_ATTRIBUTES = Collections.unmodifiableSortedSet(
            new TreeSet(Arrays.asList(PASS_THROUGH_SCALAR_ATTR))
        );
        BOOLEAN_ATTRIBUTES = Collections.unmodifiableSortedSet(
            new TreeSet(Arrays.asList(PASS_THROUGH_BOOLEAN_ATTR))
        );
        // The union of both name sets, copied into a new TreeSet so that the two unmodifiable
        // views are left untouched.
        SortedSet set = new TreeSet(SCALAR_ATTRIBUTES);
        set.addAll(BOOLEAN_ATTRIBUTES);
        ATTRIBUTES = Collections.unmodifiableSortedSet(set);
    }

    private PassThrough() {
    }

    public static void writeScalarPassThroughAttributes(UIComponent comp, ResponseWriter writer, Set ommit)
    throws IOException {
        Map attributes = comp.getAttributes();
        // A null skip set is treated as empty, so callers may pass null to write every attribute
        // that is present.
        Set omissions = (ommit == null) ? Collections.EMPTY_SET : ommit;
        for (Iterator it = SCALAR_ATTRIBUTES.iterator(); it.hasNext();) {
            String attribute = (String)it.next();
            Object value = attributes.get(attribute);
            // Names that are absent from the map or mapped to null are skipped, as are the omitted
            // names.
            if (value != null && !omissions.contains(attribute)) {
                writer.writeAttribute(attribute, value, attribute);
            }
        }
    }

    public static void writeBooleanPassThroughAttributes(UIComponent comp, ResponseWriter writer, Set ommit)
    throws IOException {
        Map attributes = comp.getAttributes();
        Set omissions = (ommit == null) ? Collections.EMPTY_SET : ommit;
        for (Iterator it = BOOLEAN_ATTRIBUTES.iterator(); it.hasNext();) {
            String attribute = (String)it.next();
            Object value = attributes.get(attribute);
            if (value != null && !omissions.contains(attribute)) {
                // The name is written as the value, for example disabled="disabled", the XHTML
                // form of a boolean attribute.
                writer.writeAttribute(attribute, attribute, attribute);
            }
        }
    }

    public static void writePassThroughAttributes(UIComponent comp, ResponseWriter writer, Set ommit)
    throws IOException {
        // Scalars are written first, so their attributes always precede the boolean ones on the
        // element.
        PassThrough.writeScalarPassThroughAttributes(comp, writer, ommit);
        PassThrough.writeBooleanPassThroughAttributes(comp, writer, ommit);
    }

}

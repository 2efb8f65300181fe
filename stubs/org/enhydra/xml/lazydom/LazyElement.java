/*
 * Stand-in for the XMLC runtime: an element of a LazyDocument's template.
 */
package org.enhydra.xml.lazydom;

import org.w3c.dom.Element;

public interface LazyElement extends Element {
    default void makeTemplateNode(int id) {
        ((LazyDocument) getOwnerDocument()).makeTemplateNode(id, this);
    }

    /** Keeps the start tag's markup as it stood in the template. */
    default void setPreFormattedText(String text) {
        setUserData("preFormattedText", text, null);
    }
}

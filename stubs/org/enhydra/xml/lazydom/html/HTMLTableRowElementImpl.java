/*
 * Stand-in for the XMLC runtime: the TR element of a LazyHTMLDocument.
 */
package org.enhydra.xml.lazydom.html;

import org.enhydra.xml.lazydom.LazyElement;

public class HTMLTableRowElementImpl extends org.apache.html.dom.HTMLTableRowElementImpl implements LazyElement {
    public HTMLTableRowElementImpl(LazyHTMLDocument owner, String name) {
        super(owner, name);
    }
}

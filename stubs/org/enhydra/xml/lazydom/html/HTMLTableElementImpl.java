/*
 * Stand-in for the XMLC runtime: the TABLE element of a LazyHTMLDocument.
 */
package org.enhydra.xml.lazydom.html;

import org.enhydra.xml.lazydom.LazyElement;

public class HTMLTableElementImpl extends org.apache.html.dom.HTMLTableElementImpl implements LazyElement {
    public HTMLTableElementImpl(LazyHTMLDocument owner, String name) {
        super(owner, name);
    }
}

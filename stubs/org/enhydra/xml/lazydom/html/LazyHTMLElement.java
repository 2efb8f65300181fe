/*
 * Stand-in for the XMLC runtime: an HTML element of a LazyHTMLDocument.
 */
package org.enhydra.xml.lazydom.html;

import org.apache.html.dom.HTMLElementImpl;
import org.enhydra.xml.lazydom.LazyElement;

public class LazyHTMLElement extends HTMLElementImpl implements LazyElement {
    public LazyHTMLElement(LazyHTMLDocument owner, String tagName) {
        super(owner, tagName);
    }
}

/*
 * Stand-in for the XMLC runtime: the template document that each page is copied from.
 */
package org.enhydra.xml.lazydom;

public class TemplateDOM {
    private final LazyDocument fTemplateDocument;

    public TemplateDOM(LazyDocument templateDocument) {
        fTemplateDocument = templateDocument;
    }

    /** A new, editable copy of the template, with the template's node ids. */
    public LazyDocument createDocument() {
        return (LazyDocument) fTemplateDocument.cloneNode(true);
    }
}

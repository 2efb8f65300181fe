/*
 * Stand-in for the XMLC runtime: the factory of LazyHTMLDocuments.
 */
package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.lazydom.html.LazyHTMLDocument;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class LazyHTMLDomFactory extends LazyDomFactory {
    public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype) {
        LazyHTMLDocument doc = new LazyHTMLDocument();
        doc.appendChild(doc.createElement(qualifiedName));
        return doc;
    }
}

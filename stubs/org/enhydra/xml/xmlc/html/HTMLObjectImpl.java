/*
 * Stand-in for the XMLC runtime: the base of the HTML page classes. The page object is a
 * Xerces document itself, and delegates to the document that it holds.
 */
package org.enhydra.xml.xmlc.html;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class HTMLObjectImpl extends CoreDocumentImpl implements HTMLObject {
    private Document fDocument;
    private String fMIMEType;
    private String fEncoding;

    public void setDocument(Document document, String mimeType, String encoding) {
        fDocument = document;
        fMIMEType = mimeType;
        fEncoding = encoding;
    }

    public Document getDocument() {
        return fDocument;
    }

    public String getMIMEType() {
        return fMIMEType;
    }

    public String getEncoding() {
        return fEncoding;
    }

    /** Binds the page's access methods to the elements of its document. */
    public void syncAccessMethods() {
        syncWithDocument(fDocument);
    }

    protected abstract void syncWithDocument(Node node);

    /** A page object can only be copied whole. */
    protected void cloneDeepCheck(boolean deep) {
        if (!deep) {
            throw new IllegalArgumentException("A page object can only be cloned deeply");
        }
    }

    /** The element's text becomes text. */
    protected void doSetText(Element element, String text) {
        element.setTextContent(text);
    }

    /** Adopts into the page's document, where the page's nodes live. */
    public Node adoptNode(Node source) {
        return fDocument.adoptNode(source);
    }
}

/*
 * Stand-in for the XMLC runtime: a page object, which is a document itself and holds the
 * document that it fills and writes.
 */
package org.enhydra.xml.xmlc;

import org.w3c.dom.Document;

public interface XMLObject extends Document {
    Document getDocument();

    String getMIMEType();

    String getEncoding();
}

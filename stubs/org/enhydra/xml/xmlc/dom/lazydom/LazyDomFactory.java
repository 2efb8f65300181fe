/*
 * Stand-in for the XMLC runtime: a factory of documents copied from a template.
 */
package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;

public abstract class LazyDomFactory implements XMLCDomFactory {
    public LazyDocument createDocument(TemplateDOM template) {
        return template.createDocument();
    }
}

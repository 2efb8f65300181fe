/*
 * Stand-in for the XMLC runtime: makes the page objects of the XMLC page classes.
 */
package org.enhydra.xml.xmlc;

public class XMLCFactory {
    /** A new instance of the page class. */
    public XMLObject create(Class xmlcClass) {
        try {
            return (XMLObject) xmlcClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + xmlcClass, e);
        }
    }
}

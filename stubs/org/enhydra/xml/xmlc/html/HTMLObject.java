/*
 * Stand-in for the XMLC runtime: an HTML page object.
 */
package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLObject;

public interface HTMLObject extends XMLObject {
}

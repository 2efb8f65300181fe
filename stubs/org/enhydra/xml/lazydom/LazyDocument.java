/*
 * Stand-in for the XMLC runtime: a document whose template nodes are found by their node id.
 */
package org.enhydra.xml.lazydom;

import org.enhydra.xml.io.OutputOptions;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface LazyDocument extends Document {
    void setPreFormatOutputOptions(OutputOptions options);

    /** The node that had this id in the template, or null. */
    Node getNodeById(int id);

    /** Remembers node under id, for getNodeById. */
    void makeTemplateNode(int id, Node node);
}

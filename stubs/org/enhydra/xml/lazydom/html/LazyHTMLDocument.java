/*
 * Stand-in for the XMLC runtime: an HTML document, built on Xerces's HTML DOM, whose template
 * nodes are remembered under their node ids.
 */
package org.enhydra.xml.lazydom.html;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.html.dom.HTMLDocumentImpl;
import org.enhydra.xml.io.OutputOptions;
import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.LazyElement;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class LazyHTMLDocument extends HTMLDocumentImpl implements LazyDocument {
    private final Map<Integer, Node> fNodesById = new HashMap<>();
    private final Map<Node, Integer> fIdsByNode = new HashMap<>();
    private OutputOptions fPreFormatOutputOptions;

    public void setPreFormatOutputOptions(OutputOptions options) {
        fPreFormatOutputOptions = options;
    }

    public Node getNodeById(int id) {
        return fNodesById.get(id);
    }

    public void makeTemplateNode(int id, Node node) {
        fNodesById.put(id, node);
        fIdsByNode.put(node, id);
    }

    public void makeTemplateNode(int id) {
        makeTemplateNode(id, this);
    }

    public Element createTemplateElement(String tagName, int id, String text) {
        LazyElement element = (LazyElement) createElement(tagName);
        element.makeTemplateNode(id);
        element.setPreFormattedText(text);
        return element;
    }

    public Text createTemplateTextNode(String data, int id, String text) {
        Text node = createTextNode(data);
        makeTemplateNode(id, node);
        return node;
    }

    public Attr createTemplateAttribute(String name, int id) {
        Attr attr = createAttribute(name);
        makeTemplateNode(id, attr);
        return attr;
    }

    /** TABLE and TR are the lazy table classes, any other tag a LazyHTMLElement. */
    public Element createElement(String tagName) {
        tagName = tagName.toUpperCase(Locale.ENGLISH);
        if (tagName.equals("TABLE")) {
            return new HTMLTableElementImpl(this, tagName);
        } else if (tagName.equals("TR")) {
            return new HTMLTableRowElementImpl(this, tagName);
        }
        return new LazyHTMLElement(this, tagName);
    }

    /** The root element as it was appended: Xerces's own would make an HTMLHtmlElement. */
    public Element getDocumentElement() {
        return docElement;
    }

    /** A LazyHTMLDocument with copies of the same element classes, and the same node ids. */
    public Node cloneNode(boolean deep) {
        LazyHTMLDocument copy = new LazyHTMLDocument();
        cloneNode(copy, deep);
        copy.fPreFormatOutputOptions = fPreFormatOutputOptions;
        copyNodeIds(this, copy, copy);
        return copy;
    }

    /** Walks a node and its copy side by side, giving each copied node the original's id. */
    private void copyNodeIds(Node node, Node copy, LazyHTMLDocument copyDocument) {
        Integer id = fIdsByNode.get(node);
        if (id != null) {
            copyDocument.makeTemplateNode(id, copy);
        }
        NamedNodeMap attrs = node.getAttributes();
        for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
            copyNodeIds(attrs.item(i), copy.getAttributes().item(i), copyDocument);
        }
        for (Node child = node.getFirstChild(), copyChild = copy.getFirstChild(); child != null;
             child = child.getNextSibling(), copyChild = copyChild.getNextSibling()) {
            copyNodeIds(child, copyChild, copyDocument);
        }
    }
}

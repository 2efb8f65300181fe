/*
 * Builds an HTML welcome page as a lazily expanded DOM. A static initializer assembles one
 * template tree per class load, numbering its nodes 0 to 71 in document order, and stores it with
 * fixed output options. Each instance then gets its own lazy document over that shared template
 * through buildDocument, or a deep copy of another instance's document. Two elements, the time
 * SPAN and the inner TABLE, are reached through accessors that look them up by template node
 * number on first use and cache them. syncWithDocument finds the same two elements again by their
 * id attributes when walking a tree.
 */
package tableapp.presentation;

import org.enhydra.xml.io.OutputOptions;
import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.LazyElement;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.lazydom.html.HTMLTableElementImpl;
import org.enhydra.xml.lazydom.html.LazyHTMLDocument;
import org.enhydra.xml.lazydom.html.LazyHTMLElement;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.enhydra.xml.xmlc.dom.lazydom.LazyDomFactory;
import org.enhydra.xml.xmlc.html.HTMLObject;
import org.enhydra.xml.xmlc.html.HTMLObjectImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLTableElement;

public class WelcomeHTML extends HTMLObjectImpl implements XMLObject, HTMLObject {
  
  /**
   * Template node numbers of the inner TABLE (55) and of the SPAN whose id is time (38). They must
   * match the numbers given to createTemplateElement in buildTemplateSubDocument, or the accessors
   * return another node or fail in their casts.
   */
  private int elementIdTemplateTable = 55;
  private int elementIdTime = 38;
  /**
   * Cached element handles. They stay null until an accessor first looks them up or
   * syncWithDocument sets them.
   */
  private HTMLTableElementImpl elementTemplateTable;
  private LazyHTMLElement elementTime;
  // Cached class lookups
  static Class welcomeHTMLClass;
  static Class lazyHTMLDomFactoryClass;
  public static final java.lang.Class XMLC_GENERATED_CLASS;

  static {
    if (welcomeHTMLClass == null) {
      // The class is looked up by its own name, and both welcomeHTMLClass and XMLC_GENERATED_CLASS
      // receive that one Class object.
      XMLC_GENERATED_CLASS = welcomeHTMLClass = classForName("tableapp.presentation.WelcomeHTML");
    } else {
      XMLC_GENERATED_CLASS = welcomeHTMLClass;
    }
  }
  
  public static final String XMLC_SOURCE_FILE = "tableapp/presentation/Welcome.html";
  /**
   * This runs before the later static block, which calls buildTemplateSubDocument and needs this
   * factory already set. Moving that block above this line would leave the factory null.
   */
  private static final XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory(lazyHTMLDomFactoryClass == null ? (lazyHTMLDomFactoryClass = classForName("org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory")) : lazyHTMLDomFactoryClass);
  private LazyDocument fLazyDocument;
  private static final OutputOptions fPreFormatOutputOptions;
  /**
   * Both are assigned once in the last static block and shared by every instance.
   */
  private static final TemplateDOM fTemplateDocument;

  public WelcomeHTML() {
    this.buildDocument();
  }

  /**
   * With false no document is built, so fLazyDocument stays null and the node-number lookups in
   * the accessors cannot run until buildDocument does.
   */
  public WelcomeHTML(boolean buildDOMTree) {
    if (buildDOMTree) {
      this.buildDocument();
    }

  }

  /**
   * Deep-clones the prototype's whole document and keeps the prototype's MIME type and encoding.
   */
  public WelcomeHTML(WelcomeHTML proto) {
    this.setDocument((Document)proto.getDocument().cloneNode(true), proto.getMIMEType(), proto.getEncoding());
    this.syncAccessMethods();
  }

  /**
   * Each call creates a fresh lazy document over the shared template, so edits to one page leave
   * the template untouched. The ISO-8859-1 given to setDocument agrees with the encoding in the
   * output options.
   */
  public void buildDocument() {
    this.fLazyDocument = ((LazyDomFactory)fDOMFactory).createDocument(fTemplateDocument);
    this.fLazyDocument.setPreFormatOutputOptions(fPreFormatOutputOptions);
    this.setDocument(this.fLazyDocument, "text/html", "ISO-8859-1");
  }

  /**
   * Builds the page as template nodes numbered in document order: 0 for the document, 1 for HTML,
   * and so on up to 71. Each element carries its preformatted start tag, and each attribute gets
   * its value as a child text node. Local variables are reused for other tags: elementTITLE later
   * holds a CENTER, elementA holds an H1, H2, TABLE or CENTER, and elementIMG holds a BR, SPAN or
   * A.
   */
  private static LazyHTMLDocument buildTemplateSubDocument() {
    LazyHTMLDocument doc = (LazyHTMLDocument)fDOMFactory.createDocument(null, "HTML", null);

    doc.makeTemplateNode(0);
    Element element = doc.getDocumentElement();
    ((LazyElement)element).makeTemplateNode(1);
    ((LazyElement)element).setPreFormattedText("<HTML>");
    Element elementHEAD = doc.createTemplateElement("HEAD", 2, "<HEAD>");
    element.appendChild(elementHEAD);
    Element elementTITLE = doc.createTemplateElement("TITLE", 3, "<TITLE>");
    elementHEAD.appendChild(elementTITLE);
    Node text = doc.createTemplateTextNode("Welcome to tableApp", 4, "Welcome to tableApp");
    elementTITLE.appendChild(text);
    Element elementBODY = doc.createTemplateElement("BODY", 5, "<BODY bgcolor=\"#FFFFFF\">");
    element.appendChild(elementBODY);
    Attr attr = doc.createTemplateAttribute("bgcolor", 6);
    elementBODY.setAttributeNode(attr);
    text = doc.createTemplateTextNode("#FFFFFF", 7, "#FFFFFF");
    attr.appendChild(text);
    elementTITLE = doc.createTemplateElement("CENTER", 8, "<CENTER>");
    elementBODY.appendChild(elementTITLE);
    Element elementTABLE = doc.createTemplateElement("TABLE", 9, "<TABLE summary=\"Welcome.html\">");
    elementTITLE.appendChild(elementTABLE);
    attr = doc.createTemplateAttribute("summary", 10);
    elementTABLE.setAttributeNode(attr);
    text = doc.createTemplateTextNode("Welcome.html", 11, "Welcome.html");
    attr.appendChild(text);
    Element elementTR = doc.createTemplateElement("TR", 12, "<TR>");
    elementTABLE.appendChild(elementTR);
    Element elementTD = doc.createTemplateElement("TD", 13, "<TD>");
    elementTR.appendChild(elementTD);
    Element elementA = doc.createTemplateElement("A", 14, "<A href=\"http://www.enhydra.org\">");
    elementTD.appendChild(elementA);
    attr = doc.createTemplateAttribute("href", 15);
    elementA.setAttributeNode(attr);
    text = doc.createTemplateTextNode("http://www.enhydra.org", 16, "http://www.enhydra.org");
    attr.appendChild(text);
    Element elementIMG = doc.createTemplateElement("IMG", 17, "<IMG alt=\"Enhydra.gif\" border=\"0\" src=\"media/Enhydra.gif\" width=\"200\">");
    elementA.appendChild(elementIMG);
    attr = doc.createTemplateAttribute("alt", 18);
    elementIMG.setAttributeNode(attr);
    text = doc.createTemplateTextNode("Enhydra.gif", 19, "Enhydra.gif");
    attr.appendChild(text);
    attr = doc.createTemplateAttribute("border", 20);
    elementIMG.setAttributeNode(attr);
    text = doc.createTemplateTextNode("0", 21, "0");
    attr.appendChild(text);
    attr = doc.createTemplateAttribute("src", 22);
    elementIMG.setAttributeNode(attr);
    text = doc.createTemplateTextNode("media/Enhydra.gif", 23, "media/Enhydra.gif");
    attr.appendChild(text);
    attr = doc.createTemplateAttribute("width", 24);
    elementIMG.setAttributeNode(attr);
    text = doc.createTemplateTextNode("200", 25, "200");
    attr.appendChild(text);
    text = doc.createTemplateTextNode(" ", 26, " ");
    elementTD.appendChild(text);
    elementTD = doc.createTemplateElement("TD", 27, "<TD>");
    elementTR.appendChild(elementTD);
    elementA = doc.createTemplateElement("H1", 28, "<H1>");
    elementTD.appendChild(elementA);
    text = doc.createTemplateTextNode("Welcome to tableApp.", 29, "Welcome to tableApp.");
    elementA.appendChild(text);
    elementIMG = doc.createTemplateElement("BR", 30, "<BR>");
    elementA.appendChild(elementIMG);
    elementIMG = doc.createTemplateElement("BR", 31, "<BR>");
    elementA.appendChild(elementIMG);
    // This row and every later row are appended to the outer TABLE, node 9, not to the inner
    // table.
    elementTR = doc.createTemplateElement("TR", 32, "<TR>");
    elementTABLE.appendChild(elementTR);
    elementTD = doc.createTemplateElement("TD", 33, "<TD colspan=\"2\">");
    elementTR.appendChild(elementTD);
    attr = doc.createTemplateAttribute("colspan", 34);
    elementTD.setAttributeNode(attr);
    text = doc.createTemplateTextNode("2", 35, "2");
    attr.appendChild(text);
    elementA = doc.createTemplateElement("CENTER", 36, "<CENTER>");
    elementTD.appendChild(elementA);
    text = doc.createTemplateTextNode("The time at the web server is: ", 37, "The time at the web server is: ");
    elementA.appendChild(text);
    // Node 38 is the SPAN that elementIdTime points at. Its text child, node 41, is what the page
    // shows until setTextTime is called.
    elementIMG = doc.createTemplateElement("SPAN", 38, "<SPAN id=\"time\">");
    elementA.appendChild(elementIMG);
    attr = doc.createTemplateAttribute("id", 39);
    elementIMG.setAttributeNode(attr);
    text = doc.createTemplateTextNode("time", 40, "time");
    attr.appendChild(text);
    text = doc.createTemplateTextNode("1/1/00 00:00:00 (static)", 41, "1/1/00 00:00:00 (static)");
    elementIMG.appendChild(text);
    text = doc.createTemplateTextNode(".", 42, ".");
    elementA.appendChild(text);
    elementTR = doc.createTemplateElement("TR", 43, "<TR>");
    elementTABLE.appendChild(elementTR);
    elementTD = doc.createTemplateElement("TD", 44, "<TD colspan=\"2\">");
    elementTR.appendChild(elementTD);
    attr = doc.createTemplateAttribute("colspan", 45);
    elementTD.setAttributeNode(attr);
    text = doc.createTemplateTextNode("2", 46, "2");
    attr.appendChild(text);
    elementA = doc.createTemplateElement("H2", 47, "<H2 align=\"center\">");
    elementTD.appendChild(elementA);
    attr = doc.createTemplateAttribute("align", 48);
    elementA.setAttributeNode(attr);
    text = doc.createTemplateTextNode("center", 49, "center");
    attr.appendChild(text);
    text = doc.createTemplateTextNode("Recent Access List", 50, "Recent Access List");
    elementA.appendChild(text);
    elementTR = doc.createTemplateElement("TR", 51, "<TR>");
    elementTABLE.appendChild(elementTR);
    elementTD = doc.createTemplateElement("TD", 52, "<TD colspan=\"2\">");
    elementTR.appendChild(elementTD);
    attr = doc.createTemplateAttribute("colspan", 53);
    elementTD.setAttributeNode(attr);
    text = doc.createTemplateTextNode("2", 54, "2");
    attr.appendChild(text);
    // Node 55 is the inner table that elementIdTemplateTable points at. It gets attributes but no
    // rows.
    elementA = doc.createTemplateElement("TABLE", 55, "<TABLE align=\"center\" border=\"3\" id=\"TemplateTable\">");
    elementTD.appendChild(elementA);
    attr = doc.createTemplateAttribute("align", 56);
    elementA.setAttributeNode(attr);
    text = doc.createTemplateTextNode("center", 57, "center");
    attr.appendChild(text);
    attr = doc.createTemplateAttribute("border", 58);
    elementA.setAttributeNode(attr);
    text = doc.createTemplateTextNode("3", 59, "3");
    attr.appendChild(text);
    attr = doc.createTemplateAttribute("id", 60);
    elementA.setAttributeNode(attr);
    text = doc.createTemplateTextNode("TemplateTable", 61, "TemplateTable");
    attr.appendChild(text);
    elementTR = doc.createTemplateElement("TR", 62, "<TR>");
    elementTABLE.appendChild(elementTR);
    elementTD = doc.createTemplateElement("TD", 63, "<TD colspan=\"2\">");
    elementTR.appendChild(elementTD);
    attr = doc.createTemplateAttribute("colspan", 64);
    elementTD.setAttributeNode(attr);
    text = doc.createTemplateTextNode("2", 65, "2");
    attr.appendChild(text);
    elementA = doc.createTemplateElement("CENTER", 66, "<CENTER>");
    elementTD.appendChild(elementA);
    elementIMG = doc.createTemplateElement("A", 67, "<A href=\"RedirectPresentation.po\">");
    elementA.appendChild(elementIMG);
    attr = doc.createTemplateAttribute("href", 68);
    elementIMG.setAttributeNode(attr);
    text = doc.createTemplateTextNode("RedirectPresentation.po", 69, "RedirectPresentation.po");
    attr.appendChild(text);
    text = doc.createTemplateTextNode("Sample redirect back to here", 70, "Sample redirect back to here");
    elementIMG.appendChild(text);
    text = doc.createTemplateTextNode(".", 71, ".");
    elementA.appendChild(text);
    return doc;
  }

  /**
   * cloneDeepCheck is given the flag first, but the copy constructor deep-clones the whole
   * document whatever deep is.
   */
  public Node cloneNode(boolean deep) {
    this.cloneDeepCheck(deep);
    return new WelcomeHTML(this);
  }

  protected final XMLCDomFactory getDomFactory() {
    return fDOMFactory;
  }

  public HTMLTableElement getElementTemplateTable() {
    // A negative node number turns off the lookup and returns the cached field as it is, possibly
    // null. Otherwise the first call resolves node 55 through the lazy document, and later calls
    // reuse the cached element.
    if (this.elementTemplateTable == null && this.elementIdTemplateTable >= 0) {
      this.elementTemplateTable = (HTMLTableElementImpl)this.fLazyDocument.getNodeById(this.elementIdTemplateTable);
    }

    return this.elementTemplateTable;
  }

  public HTMLElement getElementTime() {
    if (this.elementTime == null && this.elementIdTime >= 0) {
      this.elementTime = (LazyHTMLElement)this.fLazyDocument.getNodeById(this.elementIdTime);
    }

    return this.elementTime;
  }

  public void setTextTime(String text) {
    // Resolves the SPAN the same way as getElementTime, then passes it with the new text to
    // doSetText.
    if (this.elementTime == null && this.elementIdTime >= 0) {
      this.elementTime = (LazyHTMLElement)this.fLazyDocument.getNodeById(this.elementIdTime);
    }

    this.doSetText(this.elementTime, text);
  }

  /**
   * Walks the tree depth first from node, recursing into every child, including the children of
   * non-elements. An element whose id attribute is TemplateTable or time is cached, and its node
   * number is set to 55 or 38. DOM getAttribute yields an empty string for a missing id, which the
   * length check skips. If two elements share one of these ids, the one visited last wins.
   */
  protected void syncWithDocument(Node node) {
    if (node instanceof Element) {
      String idValue = ((Element)node).getAttribute("id");
      if (idValue.length() != 0) {
        if (idValue.equals("TemplateTable")) {
          this.elementIdTemplateTable = 55;
          this.elementTemplateTable = (HTMLTableElementImpl)node;
        } else if (idValue.equals("time")) {
          this.elementIdTime = 38;
          this.elementTime = (LazyHTMLElement)node;
        }
      }
    }

    for(Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      this.syncWithDocument(child);
    }

  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so field initializers
   * and static blocks can call it without a try.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    // Runs after fDOMFactory is set, builds the template tree once per class load and wraps it in
    // a TemplateDOM for all instances to share.
    LazyHTMLDocument doc = buildTemplateSubDocument();
    fTemplateDocument = new TemplateDOM(doc);
    fPreFormatOutputOptions = new OutputOptions();
    // The settings are automatic format, ISO-8859-1, no pretty printing, whitespace preserved and
    // indent size 4, with the XML header, doctype and encoding all kept.
    fPreFormatOutputOptions.setFormat(OutputOptions.FORMAT_AUTO);
    fPreFormatOutputOptions.setEncoding("ISO-8859-1");
    fPreFormatOutputOptions.setPrettyPrinting(false);
    fPreFormatOutputOptions.setEnableXHTMLCompatibility(false);
    fPreFormatOutputOptions.setUseAposEntity(true);
    fPreFormatOutputOptions.setIndentSize(4);
    fPreFormatOutputOptions.setPreserveSpace(true);
    fPreFormatOutputOptions.setOmitXMLHeader(false);
    fPreFormatOutputOptions.setOmitDocType(false);
    fPreFormatOutputOptions.setOmitEncoding(false);
    fPreFormatOutputOptions.setDropHtmlSpanIds(false);
    fPreFormatOutputOptions.setOmitAttributeCharEntityRefs(false);
    fPreFormatOutputOptions.setPublicId(null);
    fPreFormatOutputOptions.setSystemId(null);
    fPreFormatOutputOptions.setMIMEType(null);
    // Marks the shared options read-only, since buildDocument hands this one object to every
    // instance's document.
    fPreFormatOutputOptions.markReadOnly();
  }
}

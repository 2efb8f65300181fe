/*
 * Builds a template tree for a two-column HTML table once, when the class loads, and gives each
 * instance its own document made from it. The getters find the template row and its two cells by
 * node id on first use and cache them. The setText methods write through those cached cells.
 * syncWithDocument rebinds the same fields by walking a tree and matching id attributes instead of
 * node ids.
 */
package tableapp.presentation;

import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.LazyElement;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.lazydom.html.HTMLTableRowElementImpl;
import org.enhydra.xml.lazydom.html.LazyHTMLDocument;
import org.enhydra.xml.lazydom.html.LazyHTMLElement;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.enhydra.xml.xmlc.dom.lazydom.LazyDomFactory;
import org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory;
import org.enhydra.xml.xmlc.html.HTMLObject;
import org.enhydra.xml.xmlc.html.HTMLObjectImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * The access table: a header row, then the row "TemplateRow" whose cells "AccNum" and "AccTime"
 * are filled and cloned for each access.
 */
public class TableHTML extends HTMLObjectImpl implements XMLObject, HTMLObject {

  /**
   * These match the node ids given in buildTemplateSubDocument. Each cell takes three ids (the
   * element, its id attribute and the attribute's text), so the row is 9, AccNum is 12 and AccTime
   * is 15. A negative id makes its getter skip the lookup.
   */
  private int elementIdTemplateRow = 9;
  private int elementIdAccNum = 12;
  private int elementIdAccTime = 15;
  /**
   * Null until the matching getter or syncWithDocument sets it; once set, the getter returns it
   * without another lookup.
   */
  private HTMLTableRowElementImpl elementTemplateRow;
  private LazyHTMLElement elementAccNum;
  private LazyHTMLElement elementAccTime;
  /**
   * Must stay above fTemplateDocument. Static fields initialize in textual order and
   * buildTemplateSubDocument reads this factory, so the other order would fail the class load on a
   * null factory.
   */
  private static final XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);
  private LazyDocument fLazyDocument;
  /**
   * Shared by every instance. Each instance works on a document made from it, so filling one page
   * leaves the template and the other pages as they were.
   */
  private static final TemplateDOM fTemplateDocument = new TemplateDOM(buildTemplateSubDocument());

  public TableHTML() {
    this.buildDocument();
  }

  public void buildDocument() {
    // The cast holds because the factory came from LazyHTMLDomFactory, a LazyDomFactory. The new
    // document keeps the template's node ids, which getNodeById needs.
    this.fLazyDocument = ((LazyDomFactory)fDOMFactory).createDocument(fTemplateDocument);
    this.setDocument(this.fLazyDocument, "text/html", "ISO-8859-1");
  }

  /**
   * Builds the shared template tree once per class load. Node ids are 0 to 17, in document order.
   * No whitespace text sits between the rows, so the header row is the table's first child.
   */
  private static LazyHTMLDocument buildTemplateSubDocument() {
    // The factory's document already has the HTML root element appended, which the next lines mark
    // as node 1.
    LazyHTMLDocument doc = (LazyHTMLDocument)fDOMFactory.createDocument(null, "HTML", null);

    doc.makeTemplateNode(0);
    Element element = doc.getDocumentElement();
    ((LazyElement)element).makeTemplateNode(1);
    ((LazyElement)element).setPreFormattedText("<HTML>");
    Element elementBODY = doc.createTemplateElement("BODY", 2, "<BODY>");
    element.appendChild(elementBODY);
    Element elementTABLE = doc.createTemplateElement("TABLE", 3, "<TABLE>");
    elementBODY.appendChild(elementTABLE);
    Element elementTR = doc.createTemplateElement("TR", 4, "<TR>");
    elementTABLE.appendChild(elementTR);
    Element elementTH = doc.createTemplateElement("TH", 5, "<TH>");
    elementTR.appendChild(elementTH);
    Node text = doc.createTemplateTextNode("Access", 6, "Access");
    elementTH.appendChild(text);
    elementTH = doc.createTemplateElement("TH", 7, "<TH>");
    elementTR.appendChild(elementTH);
    text = doc.createTemplateTextNode("Time", 8, "Time");
    elementTH.appendChild(text);
    // Node id 9 is the one elementIdTemplateRow and syncWithDocument refer to.
    elementTR = doc.createTemplateElement("TR", 9, "<TR id=\"TemplateRow\">");
    elementTABLE.appendChild(elementTR);
    // The id attribute is a node of its own (10), and its value is a child text node (11), so the
    // next element takes 12. setAttributeNode also lets getAttribute("id") see the value, which
    // syncWithDocument relies on.
    Attr attr = doc.createTemplateAttribute("id", 10);
    elementTR.setAttributeNode(attr);
    text = doc.createTemplateTextNode("TemplateRow", 11, "TemplateRow");
    attr.appendChild(text);
    Element elementTD = doc.createTemplateElement("TD", 12, "<TD id=\"AccNum\">");
    elementTR.appendChild(elementTD);
    attr = doc.createTemplateAttribute("id", 13);
    elementTD.setAttributeNode(attr);
    text = doc.createTemplateTextNode("AccNum", 14, "AccNum");
    attr.appendChild(text);
    elementTD = doc.createTemplateElement("TD", 15, "<TD id=\"AccTime\">");
    elementTR.appendChild(elementTD);
    attr = doc.createTemplateAttribute("id", 16);
    elementTD.setAttributeNode(attr);
    text = doc.createTemplateTextNode("AccTime", 17, "AccTime");
    attr.appendChild(text);
    return doc;
  }

  public HTMLTableRowElement getElementTemplateRow() {
    if (this.elementTemplateRow == null && this.elementIdTemplateRow >= 0) {
      this.elementTemplateRow = (HTMLTableRowElementImpl)this.fLazyDocument.getNodeById(this.elementIdTemplateRow);
    }

    return this.elementTemplateRow;
  }

  public HTMLElement getElementAccNum() {
    if (this.elementAccNum == null && this.elementIdAccNum >= 0) {
      this.elementAccNum = (LazyHTMLElement)this.fLazyDocument.getNodeById(this.elementIdAccNum);
    }

    return this.elementAccNum;
  }

  public HTMLElement getElementAccTime() {
    if (this.elementAccTime == null && this.elementIdAccTime >= 0) {
      this.elementAccTime = (LazyHTMLElement)this.fLazyDocument.getNodeById(this.elementIdAccTime);
    }

    return this.elementAccTime;
  }

  public void setTextAccNum(String text) {
    this.doSetText(this.getElementAccNum(), text);
  }

  public void setTextAccTime(String text) {
    this.doSetText(this.getElementAccTime(), text);
  }

  /**
   * Rebinds the cached fields to any element whose id matches, as WelcomeHTML does.
   */
  protected void syncWithDocument(Node node) {
    if (node instanceof Element) {
      String idValue = ((Element)node).getAttribute("id");
      if (idValue.equals("TemplateRow")) {
        this.elementIdTemplateRow = 9;
        this.elementTemplateRow = (HTMLTableRowElementImpl)node;
      } else if (idValue.equals("AccNum")) {
        this.elementIdAccNum = 12;
        this.elementAccNum = (LazyHTMLElement)node;
      } else if (idValue.equals("AccTime")) {
        this.elementIdAccTime = 15;
        this.elementAccTime = (LazyHTMLElement)node;
      }
    }

    // Children of a matched element are visited too, so where two elements share an id, the later
    // one in document order wins.
    for(Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      this.syncWithDocument(child);
    }

  }
}

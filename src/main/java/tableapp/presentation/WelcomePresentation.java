package tableapp.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

import tableapp.spec.Access;
import tableapp.spec.AccessFactory;
import tableapp.spec.Dater;
import tableapp.spec.DaterFactory;

/**
 * Create Welcome page presentations.
 */
public class WelcomePresentation implements HttpPresentation {

    /**
     * These static fields are shared by every request, so the access table, the row template and
     * the count persist and grow across requests.
     */
    static TableHTML table = null;
    static Access access = null;
    WelcomeHTML welcome;
    static Node accTable = null;
    static int accessCount = 0;
    static HTMLTableRowElement templateRow;
    Document doc;

    /**
     * Prints the welcome page with the current time and the recent accesses.
     */

    public void run(HttpPresentationComms comms)
    throws HttpPresentationException, IOException {
        // welcome is per request and kept in a field so tableNode and returnWelcome can reach it.
        welcome = (WelcomeHTML) comms.xmlcFactory.create(WelcomeHTML.XMLC_GENERATED_CLASS);

        // Requests may run at the same time, so the static fields are set and changed under one lock.
        synchronized (WelcomePresentation.class) {
            if (access == null) {
                access = AccessFactory.createAccess("tableapp.business.AccessImpl");
            }

            // Created only once, so all requests fill and clone the same row template.
            if (table == null) {
                table = (TableHTML) comms.xmlcFactory.create(TableHTML.class);
            }
        }
        
        String now;
        
        try {
            Dater dater = DaterFactory.createDater("tableapp.business.DaterImpl");
            now = dater.getDate();
        } catch(Exception ex) {
           // This text replaces the time both on the page and in the new access row.
           now = "Could not get business object!!!";
        }
        
        // Now show the time and the last accesses.
        welcome.setTextTime(now);

        // Must follow the assignment of welcome, which tableNode writes into.
        synchronized (WelcomePresentation.class) {
            tableNode(now);
        }

        // Write out the response.
        comms.response.writeDOM(welcome);
    }

    /**
     * Returns null until tableNode has run once.
     */
    public Document tableDoc() {

        if (accTable == null)
            return null;

        return accTable.getOwnerDocument();
    }

    /**
     * This routine builds up a table of recent accesses to this page.
     *
     *  Each access adds a row to an accTable. On every tenth access, all
     *  rows after the table's first child are removed before the new row
     *  is added.
     */
    private void tableNode(String now) {

        // We grab the template row from TableHTML, fill in the values
        // and clone it to make a new line.  But first,
        // we clean up all ids.
        if (templateRow == null)
            templateRow = table.getElementTemplateRow();

        HTMLElement accNumCellTemplate = table.getElementAccNum();
        HTMLElement accTimeCellTemplate = table.getElementAccTime();

        // Remove the ids from the row and its cells, so that the
        // cloned rows don't carry them into the page.
        templateRow.removeAttribute("id");
        accNumCellTemplate.removeAttribute("id");
        accTimeCellTemplate.removeAttribute("id");

        // Keep track of however many hits we
        // have received since startup. This is dumb
        // persistance but it works for testing purposes.
        accessCount++;

        // Set them in the business object so all interested may use them
        access.setNoAccesses(accessCount);

        // Put each value into the modified row template.
        table.setTextAccNum(" " + Integer.toString(accessCount));

        table.setTextAccTime(now);

        // On the first call the clone is appended before the template row is removed, so the table
        // holds one filled row. templateRow stays detached but is still cloned for later rows.
        if (accTable == null) {
            // We don't have a target to add the node to,
            // so we set it to the parent of the node that is the
            // template row in TableHTML.po.
            accTable = templateRow.getParentNode();

            // Replace the template row with a copy of it, so that
            // the template row itself is detached from the table.
            accTable.appendChild(templateRow.cloneNode(true));
            accTable.removeChild(templateRow);            
            
        } else {
            // At accessCount 10, 20 and so on, everything after the first child is dropped, then
            // one row is added. For example, after access 19 there are 10 rows; access 20 leaves
            // 1.
            if ((accessCount % 10) == 0) {
                Node header = accTable.getFirstChild();
                Node subNode = null;
                // Always takes the header's current next sibling, so removing nodes inside the
                // loop stays correct.
                while ((subNode = header.getNextSibling()) != null)
                    accTable.removeChild(subNode);
            }
            accTable.appendChild(templateRow.cloneNode(true));
        }

        // We append the accTable we created to our own welcome page.
        // We bring a copy of it into the welcome document by adopting it.

        // This one query won't need cloning, we just need a
        // handle to the place where we want to put our accessTable.
        HTMLTableElement welcomeTable = welcome.getElementTemplateTable();

        // This may need cloning - can you move the same
        // tree to two tables? - no.
        Node welcomeNode = welcome.adoptNode(accTable.cloneNode(true));

        // Put the accTable into the parent of the template table.
        Node parentNode = welcomeTable.getParentNode();
        // Appended as a sibling after the template table in the same cell, not inside it.
        parentNode.appendChild(welcomeNode);
    }


    public WelcomeHTML returnWelcome() {
        return welcome;
    }

    public Access returnAccess() {
        return access;
    }

}

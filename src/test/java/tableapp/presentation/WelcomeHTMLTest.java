/*
 * Checks that each WelcomeHTML page, and each deep clone of one, has its own document and
 * elements, so setting text on one leaves the others as they were.
 */
package tableapp.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class WelcomeHTMLTest {
    /**
     * The time text a page holds before setTextTime is called, read here from an untouched page.
     */
    private static final String STATIC_TIME = "1/1/00 00:00:00 (static)";

    @Test
    public void eachPageAndEachCloneHasItsOwnNodes() {
        WelcomeHTML page = new WelcomeHTML();
        WelcomeHTML other = new WelcomeHTML();
        page.setTextTime("x");
        assertEquals("x", page.getElementTime().getTextContent());
        assertEquals(STATIC_TIME, other.getElementTime().getTextContent());
        assertSame(page.getDocument(), page.getElementTemplateTable().getOwnerDocument());

        WelcomeHTML copy = (WelcomeHTML) page.cloneNode(true);
        assertEquals("x", copy.getElementTime().getTextContent());
        assertSame(copy.getDocument(), copy.getElementTime().getOwnerDocument());
        assertSame(copy.getDocument(), copy.getElementTemplateTable().getOwnerDocument());
        copy.setTextTime("y");
        assertEquals("x", page.getElementTime().getTextContent());
    }
}

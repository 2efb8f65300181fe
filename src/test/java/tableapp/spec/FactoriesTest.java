/*
 * Checks that AccessFactory and DaterFactory make objects from a class name, and that they give
 * null rather than throwing for a name with no class.
 */
package tableapp.spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FactoriesTest {
    @Test
    public void businessObjectsAreMadeByName() {
        Access access = AccessFactory.createAccess("tableapp.business.AccessImpl");
        access.setNoAccesses(7);
        assertEquals(7, access.getNoAccesses());
        assertNotNull(DaterFactory.createDater("tableapp.business.DaterImpl").getDate());
    }

    @Test
    public void aMissingClassOrAClassOfTheWrongTypeGivesNull() {
        assertNull(AccessFactory.createAccess("tableapp.business.NoSuchClass"));
        assertNull(DaterFactory.createDater("tableapp.business.NoSuchClass"));
        // DaterImpl exists but does not implement Access, which also gives null.
        assertNull(AccessFactory.createAccess("tableapp.business.DaterImpl"));
    }
}

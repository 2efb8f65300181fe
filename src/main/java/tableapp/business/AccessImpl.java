/*
 * Stores one int count exactly as given and returns it unchanged; it starts at 0.
 */
package tableapp.business;

import tableapp.spec.Access;

public class AccessImpl implements Access {
    private int noAccesses;

    public void setNoAccesses(int noAccesses) {
        this.noAccesses = noAccesses;
    }

    public int getNoAccesses() {
        return noAccesses;
    }
}

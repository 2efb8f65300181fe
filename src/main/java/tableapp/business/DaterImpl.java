package tableapp.business;

import java.util.Date;

import tableapp.spec.Dater;

public class DaterImpl implements Dater {
    /**
     * The current date and time, as java.util.Date writes it.
     */
    public String getDate() {
        return new Date().toString();
    }
}

package tableapp.spec;

/** 
 * Interface Dater supplies a date as a string.
 */
public interface Dater {
    /**
     * The string's format is left to each implementation.
     */
    String getDate();
}

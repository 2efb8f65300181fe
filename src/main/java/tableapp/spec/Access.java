package tableapp.spec;

/**
 * Interface Access holds the number of accesses to the welcome page.
 */
public interface Access {
    void setNoAccesses(int noAccesses);

    int getNoAccesses();
}

package tableapp.spec;

public class AccessFactory {
    private AccessFactory() {}
    
    // Returns null if the class can't be loaded or instantiated.
    public static Access createAccess(String fullClassName) {
        Access result = null;
        Class objectClass = null;
        try {
            objectClass = Class.forName(fullClassName);
            // The class needs an accessible no-argument constructor, and a class not implementing
            // Access fails the cast and yields null.
            result = (Access) objectClass.newInstance();
        } catch (Exception ex) {
            System.out.println("Error on creating the object" + ex);
        }
        return result;
    }
}

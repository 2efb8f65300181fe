package tableapp.spec;

public class DaterFactory {
    private DaterFactory() {}
    
    // Returns null if the class can't be loaded or instantiated.
    public static Dater createDater(String fullClassName) {
        Dater result = null;
        Class objectClass = null;
        try {
            objectClass = Class.forName(fullClassName);
            // Any failure, including a class that doesn't implement Dater, is only printed, so
            // callers must check for null.
            result = (Dater) objectClass.newInstance();
        } catch (Exception ex) {
            System.out.println("Error on creating the object" + ex);
        }
        return result;
    }
}

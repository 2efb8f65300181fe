/*
 * Stand-in for the XMLC runtime: one factory of each factory class.
 */
package org.enhydra.xml.xmlc.dom;

import java.util.HashMap;
import java.util.Map;

public class XMLCDomFactoryCache {
    private static final Map<Class, XMLCDomFactory> factories = new HashMap<>();

    public static synchronized XMLCDomFactory getFactory(Class factoryClass) {
        XMLCDomFactory factory = factories.get(factoryClass);
        if (factory == null) {
            try {
                factory = (XMLCDomFactory) factoryClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + factoryClass, e);
            }
            factories.put(factoryClass, factory);
        }
        return factory;
    }
}

/*
 * Declares two interface constants whose initializers build ASN.1 object identifiers from dotted
 * strings when the interface is first initialized. OBJECT_ID keeps the last identifier that
 * createObjectId builds. INITIALIZED records that createOids completed, since that method discards
 * all sixteen identifiers it builds. Both fields are set together during interface initialization.
 */
package app.oid;

import asn1.ObjectIdentifier;

public interface OidConstants {
    /**
     * Set before INITIALIZED, because interface fields initialize in textual order. An exception
     * from any constructor here makes initialization of the whole interface fail.
     */
    ObjectIdentifier OBJECT_ID = createObjectId();

    /**
     * Can only ever hold true, because createOids either returns true or throws.
     */
    boolean INITIALIZED = createOids();

    static boolean createOids() {
        // Each identifier is built and dropped at once, so only the constructor calls themselves
        // have an effect.
        new ObjectIdentifier("1.3.6.1.4.1.11591.13");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
        new ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        return true;
    }

    // Constructs the identifiers in order; only the last one is kept.
    static ObjectIdentifier createObjectId() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ObjectIdentifier("1.3.6.1.4.1.11591.12");
        return new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }
}

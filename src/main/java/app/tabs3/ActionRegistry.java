/*
 * Holds one process-wide LinkedHashMap that every user of the class shares; entries keep their
 * insertion order.
 */
package app.tabs3;

import java.util.LinkedHashMap;

public abstract class ActionRegistry {
    public static final LinkedHashMap cache = new LinkedHashMap();
}

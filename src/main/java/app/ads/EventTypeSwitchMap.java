/*
 * Holds a table indexed by EventType ordinal in which only entry 61 carries label 1 and every
 * other entry stays 0.
 */
package app.ads;

/** Maps EventType ordinals to switch labels. */
public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$app$events$EventType = new int[app.events.EventType.values().length];

    static {
        try {
            $SwitchMap$app$events$EventType[61] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}

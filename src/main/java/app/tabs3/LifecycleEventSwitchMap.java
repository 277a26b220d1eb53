package app.tabs3;

import lifecycle.LifecycleEvent;

// Enum ordinal table for switch statements; a constant missing at runtime is skipped.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$lifecycle$LifecycleEvent;

    static {
        // Indices come from ordinal(), so reordering the enum keeps cases correct. ON_START maps
        // to 1, ON_STOP to 2 and every other event to 0.
        int[] eventMap = new int[LifecycleEvent.values().length];
        try {
            eventMap[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            eventMap[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$lifecycle$LifecycleEvent = eventMap;
    }
}

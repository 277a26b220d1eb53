package app.screen;

import org.jetbrains.annotations.NotNull;

/** Base of the analytics button ids; each subclass supplies the event name that is sent. */
public abstract class AnalyticsEvent {
    /**
     * In the shown subclasses, parameterized events build this string in their constructor, and
     * singletons return a literal.
     */
    public abstract String getEventName();
}

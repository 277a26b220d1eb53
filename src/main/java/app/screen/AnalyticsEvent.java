package app.screen;

import com.ixvano.android.dmenunews.analytics.parameter.ButtonId$Companion;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

/** Base of the analytics button ids; each subclass supplies the event name that is sent. */
@Serializable2(with = ButtonTargetSerializer.class)
public abstract class AnalyticsEvent {
    /**
     * Shared companion; serialization uses ButtonTargetSerializer named in the annotation.
     */
    @NotNull
    public static final ButtonId$Companion Companion = new ButtonId$Companion();

    /**
     * In the shown subclasses, parameterized events build this string in their constructor, and
     * singletons return a literal.
     */
    public abstract String getEventName();
}

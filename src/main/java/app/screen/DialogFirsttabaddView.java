/*
 * Singleton analytics event reporting "dialog_firsttabadd_view". Every instance equals every other
 * by class, and hashCode returns one constant to agree with that equality.
 */
package app.screen;

public final class DialogFirsttabaddView extends AnalyticsEvent {
    public static final DialogFirsttabaddView INSTANCE = new DialogFirsttabaddView();

    @Override
    public final String getEventName() {
        return "dialog_firsttabadd_view";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DialogFirsttabaddView);
    }

    @Override
    public final int hashCode() {
        return 1160482960;
    }

    @Override
    public final String toString() {
        return "DialogFirsttabaddView";
    }
}

/*
 * Analytics event with no payload: getEventName returns one fixed string, and INSTANCE is the
 * shared object for it.
 */
package app.screen;

public final class TutorialTabsortView extends AnalyticsEvent {
    public static final TutorialTabsortView INSTANCE = new TutorialTabsortView();

    @Override
    public String getEventName() {
        return "tutorial_tabsort_view_1";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialTabsortView)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is fixed to stay consistent with equals, which treats all instances of this
        // class as equal.
        return 245070353;
    }

    @Override
    public String toString() {
        return "TutorialTabsortView";
    }
}

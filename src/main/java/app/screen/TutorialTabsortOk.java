/*
 * Field-free analytics event that reports a single constant name via getEventName, with a shared
 * INSTANCE.
 */
package app.screen;

public final class TutorialTabsortOk extends AnalyticsEvent {
    public static final TutorialTabsortOk INSTANCE = new TutorialTabsortOk();

    @Override
    public String getEventName() {
        return "tutorial_tabsort_ok_1";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type decides equality, because this final class holds no state to compare.
        if (!(other instanceof TutorialTabsortOk)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1157285816;
    }

    @Override
    public String toString() {
        return "TutorialTabsortOk";
    }
}

/*
 * Stateless analytics event: getEventName always returns the same fixed name, and INSTANCE is a
 * ready shared object.
 */
package app.screen;

public final class TutorialLotteryClose extends AnalyticsEvent {
    public static final TutorialLotteryClose INSTANCE = new TutorialLotteryClose();

    @Override
    public String getEventName() {
        return "tutorial_lottery_close_1";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final and has no fields, so matching the type is enough for equality.
        if (!(other instanceof TutorialLotteryClose)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1709770038;
    }

    @Override
    public String toString() {
        return "TutorialLotteryClose";
    }
}

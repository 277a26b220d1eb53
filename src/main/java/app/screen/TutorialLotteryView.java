/*
 * Analytics event without fields: getEventName yields a constant string, and INSTANCE supplies the
 * shared object.
 */
package app.screen;

public final class TutorialLotteryView extends AnalyticsEvent {
    public static final TutorialLotteryView INSTANCE = new TutorialLotteryView();

    @Override
    public String getEventName() {
        return "tutorial_lottery_view_1";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialLotteryView)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // One constant suffices because equals accepts every instance of this class as equal.
        return -2022493273;
    }

    @Override
    public String toString() {
        return "TutorialLotteryView";
    }
}

/*
 * Singleton analytics event named "ticker_text". Every instance equals INSTANCE, and hashCode
 * returns one constant value to match.
 */
package app.screen;

public final class TickerText extends AnalyticsEvent {
    public static final TickerText INSTANCE = new TickerText();

    @Override
    public final String getEventName() {
        return "ticker_text";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TickerText);
    }

    @Override
    public final int hashCode() {
        return -2094998240;
    }

    @Override
    public final String toString() {
        return "TickerText";
    }
}

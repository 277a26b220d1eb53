/*
 * Analytics event parameterized by a page number and an index: the constructor builds the event
 * name once, getEventName returns that cached key, and equals, hashCode and toString use only the
 * two numbers, leaving key out because it follows from them.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class HistoryArticle extends AnalyticsEvent {
    public final String key;
    public final int index;
    public final int pageNumber;

    public HistoryArticle(int pageNumber, int index) {
        this.pageNumber = pageNumber;
        this.index = index;
        // Each number is padded with leading zeros to three characters, so pageNumber 2 and index
        // 15 give history_article_002_015, 1234 stays 1234, and -5 becomes 0-5.
        StringBuilder stringBuilder = new StringBuilder("history_article_");
        String string = String.valueOf(pageNumber);
        string = StringsKt.padStart(string, 3, '0');
        stringBuilder.append(string).append('_');
        string = String.valueOf(index);
        string = StringsKt.padStart(string, 3, '0');
        this.key = stringBuilder.append(string).toString();
    }

    @Override
    public String getEventName() {
        return this.key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryArticle)) {
            return false;
        }
        HistoryArticle historyArticle = (HistoryArticle) other;
        if (this.pageNumber != historyArticle.pageNumber) {
            return false;
        }
        return this.index == historyArticle.index;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 15) hashes to 2*31+15 = 77.
        return (Integer.hashCode(this.pageNumber) * 31) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "HistoryArticle(pageNumber=" + this.pageNumber + ", index=" + this.index + ')';
    }
}

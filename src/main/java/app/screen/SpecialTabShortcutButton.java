/*
 * Builds an analytics event for a numbered shortcut button, with the number padded with zeros to
 * three digits in the name. The name is set once in the constructor, and equality and hashing rely
 * only on the number.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class SpecialTabShortcutButton extends AnalyticsEvent {
    public final String eventName;
    public final int number;

    public SpecialTabShortcutButton(int number) {
        this.number = number;
        // padStart fills only up to three characters, so 4 yields "shortcut_button_004", 250 stays
        // "shortcut_button_250", and 1000 keeps all four digits.
        this.eventName = "shortcut_button_" + StringsKt.padStart(String.valueOf(this.number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpecialTabShortcutButton)) {
            return false;
        } else {
            SpecialTabShortcutButton that = (SpecialTabShortcutButton) other;
            return this.number == that.number;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "SpecialTabShortcutButton(number=" + this.number + ")";
    }
}

/*
 * Holds one shared key, KEY, for the "premier_12_shortcut_list" response entry, typed by the
 * runtime class of Kotlin's empty list.
 */
package app.adconfig;

import app.playback.response.ResponseBase;

import kotlin.collections.CollectionsKt;

public final class Premier12ShortcutButton extends ResponseBase {

    public static final Premier12ShortcutButton KEY = new Premier12ShortcutButton(CollectionsKt.emptyList().getClass(), "premier_12_shortcut_list");

    public Premier12ShortcutButton(Class cls, String key) {
        super(cls, key);
    }

    /**
     * Equality checks only the class, so any two instances are equal whatever key they were built
     * with, matching the fixed hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Premier12ShortcutButton)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 526573890;
    }

    public String toString() {
        return "Premier12ShortcutButton";
    }
}

/*
 * Holds one shared key, KEY, for the "dmn_webview_scheme_white_list" response entry, typed by the
 * runtime class of Kotlin's empty list.
 */
package app.adconfig;

import app.playback.response.ResponseBase;

import kotlin.collections.CollectionsKt;

public final class DmnWebviewSchemeWhiteList extends ResponseBase {

    public static final DmnWebviewSchemeWhiteList KEY = new DmnWebviewSchemeWhiteList(CollectionsKt.emptyList().getClass(), "dmn_webview_scheme_white_list");

    public DmnWebviewSchemeWhiteList(Class cls, String key) {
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
        if (!(other instanceof DmnWebviewSchemeWhiteList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -835556245;
    }

    public String toString() {
        return "DmnWebviewSchemeWhiteList";
    }
}

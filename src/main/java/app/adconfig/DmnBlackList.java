/*
 * Holds one shared key, KEY, for the "dmn_black_list" response entry, typed by the runtime class
 * of Kotlin's empty list.
 */
package app.adconfig;

import app.playback.response.ResponseBase;

import kotlin.collections.CollectionsKt;

public final class DmnBlackList extends ResponseBase {

    public static final DmnBlackList KEY = new DmnBlackList(CollectionsKt.emptyList().getClass(), "dmn_black_list");

    public DmnBlackList(Class cls, String key) {
        super(cls, key);
    }

    /**
     * Equality checks only the class, so all instances compare equal regardless of key, consistent
     * with the constant hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DmnBlackList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 253668507;
    }

    public String toString() {
        return "DmnBlackList";
    }
}

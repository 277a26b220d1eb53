/*
 * Holds one shared key, KEY, for the "ad_loading_start_id" response entry, typed by the runtime
 * class of Kotlin's empty list.
 */
package app.adconfig;

import app.playback.response.ResponseBase;

import kotlin.collections.CollectionsKt;

public final class AdLoadingStartIds extends ResponseBase {

    public static final AdLoadingStartIds KEY = new AdLoadingStartIds(CollectionsKt.emptyList().getClass(), "ad_loading_start_id");

    public AdLoadingStartIds(Class cls, String key) {
        super(cls, key);
    }

    /**
     * Equality checks only the class, so any two instances are equal even if built with different
     * keys, matching the constant hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdLoadingStartIds)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 619079852;
    }

    public String toString() {
        return "AdLoadingStartIds";
    }
}

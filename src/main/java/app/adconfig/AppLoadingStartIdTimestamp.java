/*
 * Holds one shared key, KEY, for the "app_loading_start_id_timestamp" response entry, typed by the
 * runtime class of Kotlin's empty list.
 */
package app.adconfig;

import app.playback.response.ResponseBase;

import kotlin.collections.CollectionsKt;

public final class AppLoadingStartIdTimestamp extends ResponseBase {

    public static final AppLoadingStartIdTimestamp KEY = new AppLoadingStartIdTimestamp(CollectionsKt.emptyList().getClass(), "app_loading_start_id_timestamp");

    public AppLoadingStartIdTimestamp(Class cls, String key) {
        super(cls, key);
    }

    /**
     * Equality checks only the class, so any two instances are equal whatever key they carry; this
     * matches the fixed hashCode below.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLoadingStartIdTimestamp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1850966411;
    }

    public String toString() {
        return "AdFaEventAdIdList";
    }
}

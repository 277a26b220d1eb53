/*
 * Holds one shared key, KEY, for the "dmn_category_rate" response entry, typed by the runtime
 * class of Kotlin's empty list.
 */
package app.adconfig;

import app.playback.response.ResponseBase;

import kotlin.collections.CollectionsKt;

public final class DmnCategoryRate extends ResponseBase {

    public static final DmnCategoryRate KEY = new DmnCategoryRate(CollectionsKt.emptyList().getClass(), "dmn_category_rate");

    public DmnCategoryRate(Class cls, String key) {
        super(cls, key);
    }

    /**
     * Equality checks only the class, so all instances compare equal regardless of their key,
     * consistent with the constant hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DmnCategoryRate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 436869856;
    }

    public String toString() {
        return "DmnCategoryRate";
    }
}

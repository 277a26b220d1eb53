/*
 * Immutable holder for a request's name, parameter map, event batch and settings object, all given
 * to the constructor; only name and settings have getters, and the others are read through the
 * public fields.
 */
package app.measurement.internal;

import java.util.Map;

public final class RequestData {
    public final String name;
    public final Map params;
    public final EventBatch dataCollectionConfig;
    public final com.google.android.gms.internal.measurement.p3_2 settings;

    public RequestData(String str, Map map, EventBatch eventBatch, com.google.android.gms.internal.measurement.p3_2 settings) {
        this.name = str;
        this.dataCollectionConfig = eventBatch;
        this.settings = settings;
        this.params = map;
    }

    public final String getName() {
        return this.name;
    }

    public final com.google.android.gms.internal.measurement.p3_2 getSettings() {
        return this.settings;
    }
}

/*
 * Holds data-collection settings in loosely typed fields filled by one of two constructors: one
 * copies values from a Context and init parameters, the other stores a settings observer, metrics
 * tracker, executor and batch controller, then starts the controller.
 */
package app.measurement.internal;

import android.content.Context;
import android.os.BaseBundle;

import java.util.concurrent.ScheduledExecutorService;

public final class DataCollectionConfig {
    public final Object appContext;
    public Comparable defaultValue;
    public boolean enabled;
    public final Object ownerId;
    public Object service;
    public Object settings;
    public long timestamp;

    public DataCollectionConfig(Context context, com.google.android.gms.internal.measurement.s0_2 initParams, Long l) {
        this.enabled = true;
        com.google.android.gms.common.internal.j0_2.h(context);
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.j0_2.h(applicationContext);
        this.appContext = applicationContext;
        this.ownerId = l;
        // Without initParams, enabled stays true and service, settings, timestamp and defaultValue
        // keep their Java defaults.
        if (initParams != null) {
            this.settings = initParams;
            this.enabled = initParams.i;
            this.timestamp = initParams.e;
            this.defaultValue = initParams.w;
            BaseBundle baseBundle = initParams.v;
            if (baseBundle != null) {
                // A missing key reads as true; without a bundle, service stays null.
                this.service = Boolean.valueOf(baseBundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }

    /**
     * enabled is never set here, so it stays false.
     */
    public DataCollectionConfig(observers.ObserverRunnable getSettings, tracking.MetricsTracker metrics, ScheduledExecutorService appContext, events.BatchController eventBatch) {
        this.settings = getSettings;
        this.ownerId = eventBatch;
        this.service = metrics;
        this.appContext = appContext;
        eventBatch.start();
    }
}

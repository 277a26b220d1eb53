/*
 * Stores a referrer as a URI string with its capture time in AppState and decides when it is
 * stale: logReferrer writes both values, hasReferrer treats a positive time as stored, and
 * shouldRefresh compares its age with a configured interval.
 */
package app.measurement.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class ReferrerTracker {
    public final AppMeasurement appMeasurement;

    public ReferrerTracker(AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public ReferrerTracker(DataCollectionConfig dataCollectionConfig, AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public boolean isDebugLoggable() {
        ConfigResponse configResponse = this.appMeasurement.logger;
        AppMeasurement.requireInitialized(configResponse);
        // Level 3 is Log.DEBUG, checked against the logger's tag.
        return Log.isLoggable(configResponse.getLogTag(), 3);
    }

    public void logReferrer(String str, Bundle bundle) {
        String builder;
        AppMeasurement appMeasurement = this.appMeasurement;
        EventBusHolder eventBusHolder = appMeasurement.eventBus;
        AppState appState = appMeasurement.appState;
        AppMeasurement.requireInitialized(eventBusHolder);
        eventBusHolder.checkThread();
        if (appMeasurement.isDisabled()) {
            return;
        }
        // An empty bundle yields no URI, so nothing is stored and any earlier referrer stays.
        if (bundle.isEmpty()) {
            builder = null;
        } else {
            if (true == str.isEmpty()) {
                str = "auto";
            }
            // Example: an empty name with a bundle {source=x} becomes "auto?source=x".
            Uri.Builder builder2 = new Uri.Builder();
            builder2.path(str);
            for (String str2 : bundle.keySet()) {
                builder2.appendQueryParameter(str2, bundle.getString(str2));
            }
            builder = builder2.build().toString();
        }
        if (TextUtils.isEmpty(builder)) {
            return;
        }
        AppMeasurement.requireCreated(appState);
        // The URI and the current time are written together, so referrerTime dates the stored URI.
        appState.referrerUri.setValue(builder);
        storage.LongSetting timestamp = appState.referrerTime;
        this.appMeasurement.clock.getClass();
        timestamp.set(System.currentTimeMillis());
    }

    public boolean shouldRefresh() {
        if (hasReferrer()) {
            AppMeasurement appMeasurement = this.appMeasurement;
            appMeasurement.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            AppState appState = appMeasurement.appState;
            AppMeasurement.requireCreated(appState);
            // Example: stored at 1000 ms, now 5000 ms and an interval of 3000 give an age of 4000,
            // so a refresh is due; an age equal to the interval is not enough.
            if (currentTimeMillis - appState.referrerTime.get() > appMeasurement.config.getLong(null, ErrorCallback.referrerRefreshInterval)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasReferrer() {
        AppState appState = this.appMeasurement.appState;
        AppMeasurement.requireCreated(appState);
        // Only a positive stored time counts as a referrer.
        return appState.referrerTime.get() > 0;
    }
}

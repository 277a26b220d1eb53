// Stand-in for Play services' fused location service (no Google Play services on the host): answers from the platform's LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Answers location calls from the platform LocationManager instead of Google Play services' fused
 * provider, so no sensor fusion or accuracy priority applies: each client reads the platform's
 * enabled providers, and all clients share one map from callback to registered listener.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new PlatformLocationClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new PlatformLocationClient(context);
    }

    /** The fused client over the platform's providers: the newest known fix, and updates from each enabled provider. */
    @SuppressLint("MissingPermission")
    static final class PlatformLocationClient implements FusedLocationProviderClient {
        private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
        private final LocationManager manager;

        PlatformLocationClient(Context context) {
            manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public Task<Location> getLastLocation() {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
            // Answered on the main thread's next turn, as the service answers over its binder.
            TaskCompletionSource<Location> answer = new TaskCompletionSource<>();
            Location found = newest;
            new Handler(Looper.getMainLooper()).post(() -> answer.setResult(found));
            return answer.getTask();
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            return getLastLocation();
        }

        /**
         * The library may compute a fresh fix here; this stub ignores the priority and the
         * cancellation token and only answers the newest last-known fix, which is null when no
         * enabled provider has one.
         */
        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            return getLastLocation();
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            return getLastLocation();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            LocationListener[] self = new LocationListener[1];
            // A fix queued from another provider after removeLocationUpdates is not delivered.
            LocationListener listener = location -> {
                synchronized (LISTENERS) {
                    if (LISTENERS.get(callback) != self[0]) return;
                }
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            };
            self[0] = listener;
            synchronized (LISTENERS) {
                LISTENERS.put(callback, listener);
            }
            for (String provider : manager.getProviders(true)) {
                // Unlike the fused provider, the request's priority and other settings are
                // dropped: only its interval reaches each enabled provider, with no minimum
                // distance.
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener;
            synchronized (LISTENERS) {
                listener = LISTENERS.remove(callback);
            }
            if (listener != null) manager.removeUpdates(listener);
            return Tasks.forResult(null);
        }

        private static <T> Task<T> unsupported() {
            return Tasks.forException(new UnsupportedOperationException("not served by the location stand-in"));
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            return unsupported();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) {
            return unsupported();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) {
            return unsupported();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            return unsupported();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            return unsupported();
        }

        @Override
        public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) {
            return unsupported();
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            return unsupported();
        }

        @Override
        public Task<Void> flushLocations() {
            return unsupported();
        }

        @Override
        public Task<Void> setMockMode(boolean mockMode) {
            return unsupported();
        }

        @Override
        public Task<Void> setMockLocation(Location location) {
            return unsupported();
        }

        @Override
        public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
            return unsupported();
        }

        @Override
        public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
            return unsupported();
        }

        @Override
        public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) {
            return unsupported();
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException("not served by the location stand-in");
        }
    }
}

package app.screen;

/**
 * autoSyncName returns a fixed name. Equality is by type only, so all instances are interchangeable with
 * instance.
 */
public final class Weather extends com.google.android.gms.internal.measurement.y3_2 {
    public static final Weather instance = new Weather();

    @Override
    public final String autoSyncName() {
        return "weather";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Weather;
    }

    @Override
    public final int hashCode() {
        return 1823395496;
    }

    @Override
    public final String toString() {
        return "Weather";
    }
}

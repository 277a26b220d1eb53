package app.screen;

/**
 * autoSyncName returns a fixed name. equals checks only the type, so every instance is
 * interchangeable with instance.
 */
public final class Horoscope extends com.google.android.gms.internal.measurement.y3_2 {
    public static final Horoscope instance = new Horoscope();

    @Override
    public final String autoSyncName() {
        return "horoscope";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Horoscope;
    }

    @Override
    public final int hashCode() {
        return -698690300;
    }

    @Override
    public final String toString() {
        return "Horoscope";
    }
}

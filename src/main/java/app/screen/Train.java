package app.screen;

/**
 * autoSyncName returns a fixed name. equals checks the type only, and hashCode is constant to match.
 */
public final class Train extends com.google.android.gms.internal.measurement.y3_2 {
    public static final Train instance = new Train();

    @Override
    public final String autoSyncName() {
        return "train";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Train;
    }

    @Override
    public final int hashCode() {
        return -273111620;
    }

    @Override
    public final String toString() {
        return "Train";
    }
}

package app.config3;

import com.ixvano.android.dmenunews.BuildConfig;

/**
 * Has no instance fields, so every user shares one stateless object.
 */
public final class SharedInstance{

    public static final SharedInstance INSTANCE = new SharedInstance();

    /** Version code of the running build, compared with the update versions in Remote Config. */
    public long getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

}

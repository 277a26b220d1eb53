package com.ixvano.android.dmenunews;

/**
 * Build constants (what the Android build generates; written here for the Maven build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixvano.android.dmenunews";
    /** Version name of this build (the one AppVersion reports). */
    public static final String VERSION_NAME = "4.23.0";
    /** Version code of this build: the version name's three two-digit parts. */
    public static final int VERSION_CODE = 42300;
    /** Notification tag of the push-login tutorial. */
    public static final String PUSH_LOGIN_TUTORIAL_TAG = "push_login_tutorial";
    /** Notification tag of the lottery tutorial. */
    public static final String PUSH_LOTTERY_TUTORIAL_TAG = "push_lottery_tutorial";

    private BuildConfig() {
    }
}

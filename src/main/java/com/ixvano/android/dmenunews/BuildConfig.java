package com.ixvano.android.dmenunews;

/**
 * Build constants (what the Android build generates; written here for the Maven build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** Notification tag of the push-login tutorial. */
    public static final String PUSH_LOGIN_TUTORIAL_TAG = "push_login_tutorial";
    /** Notification tag of the lottery tutorial. */
    public static final String PUSH_LOTTERY_TUTORIAL_TAG = "push_lottery_tutorial";

    private BuildConfig() {
    }
}

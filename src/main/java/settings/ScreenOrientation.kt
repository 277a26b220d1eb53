package settings

import android.content.pm.ActivityInfo

/**
 * The orientation the SDK's full-screen video is locked to (ActivityInfo's value for it).
 */
enum class ScreenOrientation(val activityInfoScreenOrientation: Int) {
    UNSPECIFIED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
}

/*
 * Runs one of three click actions on the region tab screen, chosen by kind when invoked: 0 opens
 * the added user tab list for the region tab type, 1 opens region keyword search, and any other
 * value handles the current-location button. Each navigation is followed by an analytics
 * EventTransition from SettingTabRegionTop to the screen that was opened. The location path first
 * checks that location is switched on and that a location permission is held. It then shows an
 * error dialog through the activity's errorDialogHandler, requests permissions, or opens
 * LocationsActivity. AreaRegionsContent creates and remembers these instances as no-argument click
 * callbacks.
 */
package app.region3

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.tabs3.DialogSetting as ErrorDialogContent
import app.tabtype.UserTabType
import app.screen.CurrentLocationSetting
import app.screen.HeaderKeywordAdded
import app.screen.SearchBoxTap
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedRegion
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCurrentLocation
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import com.ixvano.android.dmenunews.ui.feature.region.SearchKeywordRegionsActivity

/**
 * 地方タブ画面の各ボタンのクリック動作
 */
internal class AreaRegionsClickHandler(
    private val activity: AreaRegionsActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.startActivity(
                    android.content.Intent(
                        activity, com.ixvano.android.dmenunews.ui.feature.usertab.AddedUserTabActivity::class.java
                    ).apply {
                        // Tags the started screen with UserTabType.REGION under the key
                        // user_tab_type, so the same list screen is opened in its region mode.
                        putExtra("user_tab_type", UserTabType.REGION)
                    }
                )
                // The event is sent only after startActivity returns without throwing, so a launch
                // that throws records no transition.
                activity.analyticsService.sendEvent(
                    EventTransition(
                        currentScreenName = SettingTabRegionTop,
                        destinationScreenName = SettingTabAddedRegion,
                        buttonId = HeaderKeywordAdded.INSTANCE,
                        userAction = UserAction.Click
                    )
                )
            }

            1 -> {
                activity.startActivity(
                    android.content.Intent(
                        activity, SearchKeywordRegionsActivity::class.java
                    )
                )
                activity.analyticsService.sendEvent(
                    EventTransition(
                        currentScreenName = SettingTabRegionTop,
                        destinationScreenName = SettingTabRegionSearch,
                        buttonId = SearchBoxTap.INSTANCE,
                        userAction = UserAction.Click
                    )
                )
            }

            else -> {
                val cancelText = R.string.location_error_cancel
                val settingText = R.string.location_error_setting
                val titleText = R.string.location_error_title
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // isLocationEnabled exists only from Android P on. Older versions count location
                // as on when either the network or the GPS provider is enabled.
                val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    locationManager.isLocationEnabled
                } else {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                            || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
                // Stays null unless one of the two dialog cases sets it. The permission request
                // and the navigation paths leave it null, so the block at the end shows nothing
                // for them.
                var error: ErrorDialogContent? = null
                // A disabled location setting takes precedence, so permissions are not checked at
                // all in that case.
                if (locationEnabled.not()) {    // 位置情報設定が無効
                    error = ErrorDialogContent(
                        titleText,
                        R.string.location_error_message,
                        settingText,
                        cancelText,
                        0,
                    )
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) { // 位置情報パーミッションが無い
                    // This branch is reached only when both fine and coarse permission are denied.
                    // Holding either one falls through to opening LocationsActivity.
                    val shouldShowFine =
                        activity.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    val shouldShowCoarse =
                        activity.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    // The dialog is shown only when the system reports that a rationale should be
                    // shown for both permissions. If either check returns false, for example
                    // before the first request, the permissions are requested directly.
                    if (shouldShowFine && shouldShowCoarse) {
                        error = ErrorDialogContent(
                            titleText,
                            R.string.location_permission_error_message,
                            settingText,
                            cancelText,
                            1,
                        )
                    } else {
                        // Both permissions are asked for in one request, with 100 as the request
                        // code. The locations screen is not opened here, so after granting, the
                        // button has to be tapped again.
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            100
                        )
                    }
                } else {
                    // Reached only when location is on and at least one of the two permissions is
                    // granted.
                    activity.startActivity(
                        android.content.Intent(
                            activity, LocationsActivity::class.java
                        )
                    )
                    activity.analyticsService.sendEvent(
                        EventTransition(
                            currentScreenName = SettingTabRegionTop,
                            destinationScreenName = SettingTabRegionCurrentLocation,
                            buttonId = CurrentLocationSetting.INSTANCE,
                            userAction = UserAction.Click
                        )
                    )
                }
                // Shows the dialog under SettingTabRegionTop, the screen name the analytics events
                // also use as their current screen.
                error?.let {
                    activity.errorDialogHandler.show(
                        SettingTabRegionTop,
                        it
                    )
                }
            }
        }
    }
}

/*
 * Builds the About screen: AboutScreen wraps the content in the app theme, and AboutScreenContent
 * wires back navigation and three click callbacks into the shared about layout. Each callback
 * first navigates, either to the store URL or to the terms or license activity, and then logs an
 * EventTransition from SettingAboutAppTop. If navigation throws, that event is never sent.
 */
package about.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.AppComposables
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ExternalLink
import com.ixvano.android.dmenunews.analytics.parameter.SettingAboutAppTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingLicenseTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTermsTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.about.AboutActivity
import com.ixvano.android.dmenunews.ui.feature.browse.BrowseTermsActivity
import com.ixvano.android.dmenunews.ui.feature.license.LicenseActivity
import app.theme.AppTheme
import app.screen.LinkAreaLatestVersion
import app.screen.LinkAreaLicense
import app.screen.LinkAreaTerms

/**
 * テーマを適用したアバウトページ
 *
 * @param activity AboutActivity
 *                 アバウトページのアクティビティ
 */
@Composable
fun AboutScreen(activity: AboutActivity) {
    val analyticsService = activity.analyticsService
    AppTheme(false, activity.networkMonitor.observeSettings(), analyticsService) {
        AboutScreenContent(activity)
    }
}

/**
 * アバウトページコンテンツ
 *
 * @param activity AboutActivity
 *                 アバウトページのアクティビティ
 */
@Composable
fun AboutScreenContent(activity: AboutActivity) {
    // A back press finishes the activity directly instead of going through the default back
    // handling.
    BackHandler { activity.finish() }
    // Fails early when the configuration has not been injected
    activity.configStore
    // The three lambdas are passed by position, so their order decides which slot of AboutContent
    // each one fills; swapping them would send a button to the wrong target with the wrong
    // analytics parameters.
    AppComposables.AboutContent(
        {
            // The store URL is loaded on every click rather than once, so the URL current at click
            // time is the one opened.
            activity.dialogHandler.openUrl(activity.dialogHandler.getDmnLinkUseCase.loadUrls().storeUrl)
            activity.analyticsService.sendEvent(
                EventTransition(
                    currentScreenName = SettingAboutAppTop,
                    destinationScreenName = ExternalLink,
                    buttonId = LinkAreaLatestVersion.INSTANCE,
                    userAction = UserAction.Click
                )
            )
        },
        {
            // This uses an explicit intent within the app; the terms and license callbacks differ
            // only in target activity, destination screen and button id.
            activity.startActivity(Intent(activity, BrowseTermsActivity::class.java))
            activity.analyticsService.sendEvent(
                EventTransition(
                    currentScreenName = SettingAboutAppTop,
                    destinationScreenName = SettingTermsTop,
                    buttonId = LinkAreaTerms.INSTANCE,
                    userAction = UserAction.Click
                )
            )
        },
        {
            activity.startActivity(Intent(activity, LicenseActivity::class.java))
            activity.analyticsService.sendEvent(
                EventTransition(
                    currentScreenName = SettingAboutAppTop,
                    destinationScreenName = SettingLicenseTop,
                    buttonId = LinkAreaLicense.INSTANCE,
                    userAction = UserAction.Click
                )
            )
        },
        Modifier.fillMaxSize()
    )
}

/*
 * Renders the campaign tab from the view model's combined state: a top bar with the point box,
 * then a web view for a loaded campaign, an error line, or a loading line. The loaded campaign's
 * kind picks both the analytics screen name and the page URL, and a screen event is sent whenever
 * that name changes. A separate effect hands view model events to AuthActivityLauncher for as long
 * as the screen is composed.
 */
package webview

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import analytics.event.EventScreen
import androidx.compose.material3.Text
import app.base2.BadgeError as CampaignBlockingContainer
import app.base2.Described
import app.base2.InSessionBadge as CampaignInSessionContainer
import app.base2.NotInSessionBadge as CampaignStandbyWebContainer
import app.theme.LocalAnalyticsService
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailClose
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailError
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpen
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpenNoLogin
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.DpointButton
import app.user.model.PointResult
import app.user.model.PointSuccess
import com.ixvano.android.dmenunews.R

/**
 * isTabSelected and resetSelectedSameTab pass straight through to WebViewScreen.
 * campaignTabScreenChanged is called with true each time the screen name changes.
 */
@Composable
fun CampaignScreen(
    isTabSelected: Boolean,
    resetSelectedSameTab: () -> Unit,
    campaignTabScreenChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AdsViewModel = hiltViewModel()
) {
    val campaignState by viewModel.combinedState.collectAsState()
    val dpointStatus by viewModel.dpointStatus.collectAsState()

    val context = LocalContext.current
    val activity = when (context) {
        is ComponentActivity -> context
        is ContextWrapper -> context.baseContext as? ComponentActivity
        else -> null
    }
    val analyticsService = LocalAnalyticsService.current
    // Screen name for analytics, derived from the loaded campaign
    val screenName: ScreenName? by remember {
        // derivedStateOf reports a change only when the name itself changes, so Loaded updates
        // that keep the same campaign kind, such as a new reward result, do not restart the
        // analytics effect. toScreenName throws for any Described kind other than the three it
        // matches.
        derivedStateOf { (campaignState as? CampaignLoaded)?.campaignState?.toScreenName() }
    }

    val isDarkMode = isSystemInDarkTheme()
    val loadedCampaign = (campaignState as? CampaignLoaded)?.campaignState
    val isInSession = loadedCampaign is CampaignInSessionContainer
    // url is null for every state except Loaded with one of the three known kinds; then no web
    // view is shown.
    val url: String? = when (loadedCampaign) {
        is CampaignInSessionContainer -> {
            loadedCampaign.webViewUrl
        }
        is CampaignStandbyWebContainer -> {
            val baseUrl = loadedCampaign.pastCampaignUrl
            // Example: in dark mode, past-text.html becomes past-text-dark.html, while a URL
            // without -text keeps the light page. replace rewrites every .html in the string, not
            // only the suffix.
            if (isDarkMode && baseUrl.contains("-text")) {
                baseUrl.replace(".html", "-dark.html")
            } else {
                baseUrl
            }
        }
        is CampaignBlockingContainer -> {
            "https://news.example/portal/newsapp/campaign/src/newsapp_cp_error.html"
        }
        else -> null
    }

    // Runs on first composition and again for each new screen name, including the initial null
    // while loading. The event is sent only for a non-null name, with the URL attached when it is
    // known.
    LaunchedEffect(screenName) {
        // The tab callback fires on every restart, even while no campaign is loaded.
        campaignTabScreenChanged(true)
        screenName?.let { analyticsService.send(EventScreen(it, url?.let { u -> CdUrl(u, false) })) }
    }

    // The point box's sign-in request (StartSdkAuth) opens the sign-in screen.
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so collection lasts until the screen leaves composition or a
        // different view model is supplied.
        viewModel.events.collect(AuthActivityLauncher(context, 0))
    }

    Column(modifier = modifier) {
        // The click is tracked with the current screen name, which stays null until a campaign has
        // loaded.
        CampaignTopBar(dpointStatus) {
            // Not linked (signed out) asks for the sign-in; the other states open the d POINT app, which is not here.
            if (dpointStatus == PointResult.Idle) viewModel.trackClick(analyticsService, screenName, DpointButton.INSTANCE)
        }
        when (val loadState = campaignState) {
            is CampaignLoaded -> {
                val name = screenName
                // A Loaded state lacking a name or URL renders nothing below the top bar.
                if (name != null && url != null) {
                    WebViewScreen(
                        url,
                        isTabSelected,
                        isInSession,
                        resetSelectedSameTab,
                        name
                    )
                }
            }
            is CampaignError -> {
                Text("キャンペーンを表示できませんでした", color = ThemeLocals.colors.current.textPrimary)
            }
            else -> {
                // Loading and any other state show a loading line.
                Text("読み込み中", color = ThemeLocals.colors.current.textSecondary)
            }
        }
    }
}

/** The campaign state's screen name: closed, error, or open (logged in or not). */
internal fun Described.toScreenName(): ScreenName = when (this) {
    is CampaignStandbyWebContainer -> CampaignDetailClose
    is CampaignBlockingContainer -> CampaignDetailError
    is CampaignInSessionContainer -> if (isLoggedIn) CampaignDetailOpen else CampaignDetailOpenNoLogin
    else -> throw NoWhenBranchMatchedException()
}

/** The campaign tab's top bar: its title and the d POINT box (the user's points, or the sign-in prompt). */
@Composable
private fun CampaignTopBar(dpointStatus: PointResult, onPointClick: () -> Unit) {
    val colors = ThemeLocals.colors.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.main_tab_campaign), color = colors.textPrimary)
        // The weighted spacer takes the free width, pushing the point text to the end of the row.
        Spacer(Modifier.weight(1f))
        // PointSuccess shows the formatted total, Idle shows the sign-in prompt, and every other
        // status shows a plain label.
        val pointText = when (dpointStatus) {
            is PointSuccess -> stringResource(R.string.campaign_dpoint_total, dpointStatus.point)
            PointResult.Idle -> stringResource(R.string.campaign_dpoint_login)
            else -> stringResource(R.string.campaign_dpoint)
        }
        // The whole text is the click target for onPointClick.
        Text(pointText, color = colors.textPrimary, modifier = Modifier.clickable(onClick = onPointClick))
    }
}

package webview

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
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
import app.base2.CampaignBlockingContainer
import app.base2.CampaignInSessionContainer
import app.base2.CampaignStandbyWebContainer

@Composable
fun CampaignScreen(
    isTabSelected: Boolean,
    resetSelectedSameTab: () -> Unit,
    campaignTabScreenChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AdsViewModel = hiltViewModel()
) {
    val campaignState by viewModel.combinedState.collectAsState()
    val pointResult by viewModel.uiStateFlow.collectAsState()

    val context = LocalContext.current
    // Unwraps only one ContextWrapper level; a deeper wrapper or a non-activity context gives
    // null.
    val activity = when (context) {
        is ComponentActivity -> context
        is ContextWrapper -> context.baseContext as? ComponentActivity
        else -> null
    }
    val analyticsService = LocalAnalytics.current
    // Screen name for analytics, derived from the loaded campaign
    val screenName: ScreenName? by remember {
        // Stays null until the state is CampaignLoaded, and goes back to null on loading or error.
        derivedStateOf { (campaignState as? CampaignLoaded)?.campaignState?.toScreenName() }
    }

    val isDarkMode = isSystemInDarkTheme()
    val loadedCampaign = (campaignState as? CampaignLoaded)?.campaignState
    val isInSession = loadedCampaign is CampaignInSessionContainer
    val url: String? = when (loadedCampaign) {
        is CampaignInSessionContainer -> {
            loadedCampaign.webViewUrl
        }
        is CampaignStandbyWebContainer -> {
            val baseUrl = loadedCampaign.pastCampaignUrl
            // Only "-text" pages have a dark variant, e.g. "a-text.html" becomes
            // "a-text-dark.html"; every ".html" in the URL is replaced.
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

    // Notify the view model each time the screen resumes
    rememberLifecycleAction(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    DisposableEffect(Unit) {
        // Runs once when this screen leaves the composition, not on recomposition.
        onDispose { viewModel.onDispose() }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into the composition.
        viewModel.initialize(context)
    }

    // Re-runs on every screenName change, including to null. The tab callback fires even when
    // nothing is tracked, and the url is the one from this composition.
    LaunchedEffect(screenName) {
        campaignTabScreenChanged(true)
        screenName?.let { analyticsService.trackScreen(it, url) }
    }

    com.google.android.gms.internal.measurement.g5_2.f(true) { _ ->
        screenName?.let { analyticsService.trackScreen(it, url) }
    }

    // Forwards each distinct state value to the view model.
    LaunchedEffect(campaignState) {
        viewModel.onUiStateChanged(campaignState)
    }

    Column(modifier = modifier) {
        com.bumptech.glide.f_2.b(pointResult, {
            viewModel.handlePointResult(pointResult, analyticsService, activity, screenName)
        })

        when (val loadState = campaignState) {
            is CampaignLoaded -> {
                val name = screenName
                // Both the name and the URL must resolve, otherwise the loaded branch draws
                // nothing.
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
                com.bumptech.glide.c_2.i(
                    loadState.throwable,
                    { screenName },
                    { viewModel.reload() })

            }
            else -> {
                // Loading and any other state show the point label on the theme surface.
                val surfaceColor = LocalThemeHost.current.surfaceColor()

                PointLabel(
                    Modifier.background(surfaceColor)
                )
            }
        }
    }
}

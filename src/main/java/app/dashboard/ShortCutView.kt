package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.R
import app.webview.WebViewIntents
import homeui.tabViewModel

/**
 * The top tab's shortcut cards (the tree's ContentListBuilder puts them first on genre_top; no tree body): the weather
 * of the city in force and the fortune of the stored sign from [TabTimelineViewModel]'s state, each opening its page;
 * over them the daily lottery tutorial while the state asks for it. The loads start as the tree's RefreshEffect starts
 * them (launchInitialLoads).
 */
@Composable
fun ShortCutView(tabId: String, modifier: Modifier = Modifier) {
    val viewModel = tabViewModel(TabTimelineViewModel::class.java, "tab_timeline_", tabId)
    val uiState by viewModel.timelineUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val colors = ThemeLocals.colors.current
    LaunchedEffect(viewModel) { viewModel.launchInitialLoads() }
    Column(modifier.fillMaxWidth().testTag("shortcut_" + tabId)) {
        if (uiState.shouldDisplayDailyLotteryTutorial) {
            LaunchedEffect(Unit) { viewModel.onDailyLotteryTutorialShowed() }
            Column(Modifier.fillMaxWidth().background(colors.accent).padding(12.dp)) {
                Text("毎日くじ", color = colors.background)
                Text("ショートカットから毎日くじが引けます", color = colors.background)
                Text(stringResource(R.string.close), Modifier.clickable(onClick = viewModel::turnOffDailyLotteryTutorial).padding(top = 8.dp), color = colors.background)
            }
        }
        Row(Modifier.fillMaxWidth()) {
            val weather = uiState.weatherData.result
            Text(
                "天気 ${weather.cityName} ${weather.today.tempHigh}℃/${weather.today.tempLow}℃",
                Modifier.weight(1f).clickable(enabled = uiState.weatherData.link.isNotEmpty()) {
                    context.startActivity(WebViewIntents.createIntent(context, uiState.weatherData.link))
                }.padding(12.dp),
                color = colors.textPrimary,
            )
            val fortune = uiState.fortuneData.result
            Text(
                if (fortune.rank.isEmpty()) fortune.name else "占い ${fortune.name} ${fortune.rank}位",
                Modifier.weight(1f).clickable(enabled = uiState.fortuneData.link.isNotEmpty()) {
                    context.startActivity(WebViewIntents.createIntent(context, uiState.fortuneData.link))
                }.padding(12.dp),
                color = colors.textPrimary,
            )
        }
    }
}

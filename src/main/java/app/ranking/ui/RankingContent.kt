package app.ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import ads.source.types.Article
import app.click.handleItemClick
import app.di.factory.ReportFactory
import app.screen.RankingDatePickerClose
import app.screen.RankingDatePickerSet
import app.screen.RankingDatePickerTap
import app.screen.RankingHeaderGenre
import app.screen.TabDaily
import app.screen.TabWeekly
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingDaily
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingWeekly
import com.ixvano.android.dmenunews.analytics.parameter.DailyRankingScreen
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WeeklyRankingScreen
import dagger.hilt.android.lifecycle.withCreationCallback
import display.keys.CategoryDisplayId
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The ranking item's screen (the tree's RankingScreen is an R8-merged compose lambda over RankingTabViewModel):
 * the genre row of RankingTabViewModel.uiState (a tap selects the genre), and under it the selected genre's
 * ranking rows from its RankingViewModel (built by the graph's assisted factory, ReportFactory), as text; a
 * row's tap goes to that view model's click handler (TimelineClickHandler). Over the rows the tree's period
 * selector (app.topbar.TopBarContent: daily/weekly labels): a tap stores the screen's period (RankingTabViewModel's
 * selectedPeriod), and each genre's view model follows it (selectPeriod); デイリー on a past day brings today back.
 * While daily shows, the day picker: the shown day (RankingViewModel.lastSelectedIndex, a link's day too); a tap opens
 * today and the five days before (the days a ranking link takes), a day's tap selects it (selectRankingDay), another
 * tap closes it.
 * Analytics under the ranking screen's name (articlelist_ranking daily/weekly): genre and period taps as the tree's
 * RankingScreen lambdas send them (app.flow2.MultiActionLambda kinds 6 and 5), the picker's open, close (as
 * app.ranking.ui.MultiLambda kind 2 sends them) and set, each genre's screen view on resume and on a day's change
 * (TimelineResumeEffect), carrying the shown day while daily shows.
 */
@Composable
fun RankingContent(modifier: Modifier = Modifier) {
    val tabViewModel: RankingTabViewModel = hiltViewModel()
    val uiState by tabViewModel.uiState.collectAsStateWithLifecycle()
    val colors = ThemeLocals.colors.current
    val analytics = ThemeLocals.logger.current
    val genreId = uiState.currentGenreNamePair.tabId
    val screenName = if (uiState.selectedPeriod == PeriodType.Weekly) ArticleListRankingWeekly else ArticleListRankingDaily
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).testTag("ranking_genres")) {
            uiState.genreTabList.forEach { genre ->
                val isSelected = genre == uiState.currentGenreNamePair
                Text(
                    genre.tabName,
                    Modifier.background(if (isSelected) colors.accent else colors.background)
                        .clickable {
                            // The genre tapped, with the id of the genre shown until now.
                            analytics.send(
                                EventTransition(
                                    screenName, screenName, buttonId = RankingHeaderGenre(genre.tabId),
                                    userAction = UserAction.Click, currentScreenSubgenre = genreId,
                                )
                            )
                            tabViewModel.selectTab(genre)
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = if (isSelected) colors.background else colors.textPrimary,
                )
            }
        }
        key(genreId) { RankingRows(rankingViewModel(genreId), uiState.currentGenreNamePair.tabName, screenName, tabViewModel) }
    }
}

@Composable
private fun RankingRows(viewModel: RankingViewModel, tabName: String, screenName: com.ixvano.android.dmenunews.analytics.parameter.ScreenName, tabViewModel: RankingTabViewModel) {
    val context = LocalContext.current
    val colors = ThemeLocals.colors.current
    val analytics = ThemeLocals.logger.current
    val pages = remember(viewModel) { viewModel.items.filterNotNull() }
    val rows = pages.collectAsLazyPagingItems()
    val categoryId by viewModel.timelineStateFlow.collectAsStateWithLifecycle()
    // Each genre shows the screen's period (the tree's pages get RankingUiState.selectedPeriod; TermsSuspendLambda kind 10).
    val selectedPeriod = tabViewModel.uiState.collectAsStateWithLifecycle().value.selectedPeriod
    // The shown day (days before today) while daily shows; it changes with the category collected above.
    val dayIndex = if (selectedPeriod == PeriodType.Daily) viewModel.lastSelectedIndex else null
    // The genre's screen view each time it is resumed (the tree's TimelineResumeEffect): the first one is a creation.
    val scope = rememberCoroutineScope()
    val wasSelected = remember { mutableStateOf(false) }
    val suppressed = remember { mutableStateOf(false) }
    val created = remember { mutableStateOf(true) }
    val refreshTarget = remember { mutableStateOf<Any?>(null) }
    val shown = remember { mutableStateOf(false) }
    LifecycleResumeEffect(viewModel, screenName, dayIndex) {
        TimelineResumeEffect(true, true, false, analytics, screenName, dayIndex, viewModel, scope, wasSelected, suppressed, created, rows, refreshTarget, shown)(this)
    }
    LaunchedEffect(viewModel, selectedPeriod) { viewModel.selectPeriod(selectedPeriod) }
    Row(Modifier.fillMaxWidth().testTag("ranking_period")) {
        listOf(PeriodType.Daily to R.string.ranking_period_daily, PeriodType.Weekly to R.string.ranking_period_weekly).forEach { (period, label) ->
            val isSelected = categoryId != null && viewModel.isPeriodSelected(period)
            Text(
                stringResource(label),
                Modifier.background(if (isSelected) colors.accent else colors.background)
                    .selectable(isSelected) {
                        // A tap on the period already shown sends nothing; デイリー on a past day brings today back (the tree's
                        // openDailyTimeline(0, "")).
                        if (!isSelected) {
                            analytics.send(
                                EventTransition(
                                    screenName, if (period == PeriodType.Daily) DailyRankingScreen else WeeklyRankingScreen,
                                    buttonId = if (period == PeriodType.Daily) TabDaily.INSTANCE else TabWeekly.INSTANCE,
                                    userAction = UserAction.Click, currentScreenSubgenre = tabName,
                                )
                            )
                            tabViewModel.uiState.update { it.copy(selectedPeriod = period) }
                        } else if (period == PeriodType.Daily) viewModel.selectRankingDay(0, "")
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = if (isSelected) colors.background else colors.textPrimary,
            )
        }
    }
    if (dayIndex != null) {
        val pickerOpen = remember { mutableStateOf(false) }
        val today = LocalDate.now()
        val dayFormat = DateTimeFormatter.ofPattern("M月d日(E)", Locale.JAPAN)
        fun sendPicker(button: app.screen.AnalyticsEvent) = analytics.send(
            EventTransition(screenName, buttonId = button, userAction = UserAction.Click, currentScreenSubgenre = viewModel.genreId)
        )
        Text(
            today.minusDays(dayIndex.toLong()).format(dayFormat) + " ▼",
            Modifier.fillMaxWidth().testTag("ranking_day")
                .clickable {
                    sendPicker(if (pickerOpen.value) RankingDatePickerClose.INSTANCE else RankingDatePickerTap.INSTANCE)
                    pickerOpen.value = !pickerOpen.value
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = colors.textPrimary,
        )
        if (pickerOpen.value) {
            (0..5).forEach { index ->
                val day = today.minusDays(index.toLong())
                Text(
                    day.format(dayFormat),
                    Modifier.fillMaxWidth().background(if (index == dayIndex) colors.accent else colors.background)
                        .selectable(index == dayIndex) {
                            sendPicker(RankingDatePickerSet(index))
                            pickerOpen.value = false
                            // Today is the daily ranking without a day (the tree's openDailyTimeline(0, "")).
                            viewModel.selectRankingDay(index, if (index == 0) "" else day.format(DateTimeFormatter.BASIC_ISO_DATE))
                        }
                        .padding(horizontal = 32.dp, vertical = 8.dp),
                    color = if (index == dayIndex) colors.background else colors.textPrimary,
                )
            }
        }
    }
    LazyColumn(Modifier.fillMaxSize().testTag("ranking_" + viewModel.genreId)) {
        if (rows.itemCount == 0) {
            item { Text("読み込み中", Modifier.padding(16.dp), color = colors.textSecondary) }
        }
        items(rows.itemCount) { index ->
            rows[index]?.forEach { item ->
                Text(
                    (item as? Article)?.title?.text ?: item.name,
                    Modifier.fillMaxWidth()
                        .clickable {
                            handleItemClick(viewModel.timelineItemClickHandler, context, CategoryDisplayId(categoryId?.id.orEmpty()), item, screenName, null)
                        }
                        .padding(16.dp),
                    color = colors.textPrimary,
                )
            }
        }
    }
}

/** The ranking view model of one genre, kept per genre in the screen's store, built by the graph's ReportFactory. */
@Composable
private fun rankingViewModel(genreId: String): RankingViewModel {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val defaults = owner as? HasDefaultViewModelProviderFactory
    val extras = remember(owner, genreId) {
        MutableCreationExtras(defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            .withCreationCallback<ReportFactory> { factory -> factory.createReport(genreId) }
    }
    return viewModel(RankingViewModel::class.java, owner, "ranking_$genreId", defaults?.defaultViewModelProviderFactory, extras)
}

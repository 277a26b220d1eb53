package app.ui3

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import app.main.ContentLambda
import app.main.ContentWithArgsLambda
import app.main.ListItem
import app.main.MainViewModel
import app.main.MainBottomBarContent
import app.main.MainUiState
import app.ui.compose.ComposeCalls
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import java.util.Locale
import java.util.TimeZone

object UiHelpers {

    /**
     * Epoch milliseconds of a Tokyo-time term written as digits in yyyyMMddHHmmssSSS order. A
     * shorter term (such as yyyyMMddHHmmss) is read with the pattern cut to its length.
     */
    fun parseTimestamp(term: String): Long =
        SimpleDateFormat("yyyyMMddHHmmssSSS".take(term.length), Locale.JAPAN)
            .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
            .parse(term)!!.time

    /**
     * The elements of a JSON array in order; an absent array (null) gives an empty list.
     */
    @JvmStatic
    fun toList(array: JSONArray?): List<Any?> =
        if (array == null) emptyList() else List(array.length()) { array.opt(it) }

    /**
     * The rows [query] reads, read again each time one of [tables] changes.
     */
    fun <T> observeTables(database: RoomDatabase, tables: Array<String>, query: (SQLiteConnection) -> T): Flow<T> =
        createFlow(database, false, tables, query)

    /**
     * The main screen's frame below its host: the column of the shown content over the bottom bar
     * (MainBottomBarContent) filling modifier. The eight Function0 and six Function1 callbacks go down in order
     * (onSearchPerkPrivacyDialog first, then the seven; firstLaunch first, then the five); the last Function1 takes the
     * bottom-bar item tapped.
     */
    @JvmStatic
    fun HomeTabs(
        uiState: MainUiState,
        visible: Boolean,
        visible2: Boolean,
        onSearchPerkPrivacyDialog: Function0<*>,
        firstLaunch: Function1<*, *>,
        rollingString: Function0<*>,
        onLogoClick: Function0<*>,
        onSearchIconClick: Function0<*>,
        onMenuClick: Function0<*>,
        onSpeaClick: Function0<*>,
        onCloseClick: Function0<*>,
        onSettingsClick: Function0<*>,
        onTabSelected: Function1<*, *>,
        date: Function1<*, *>,
        onTabReselected: Function1<*, *>,
        onArticleClick: Function1<*, *>,
        onBottomBarItemClick: Function1<*, *>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1872291853)
        ComposeCalls.call(restartComposer) {
            Box(modifier.fillMaxSize()) {
                val column = MainBottomBarContent(
                    uiState, visible, visible2, onSearchPerkPrivacyDialog, rollingString, onLogoClick, onSearchIconClick,
                    onMenuClick, onSpeaClick, onCloseClick, onSettingsClick, firstLaunch, onTabSelected, date,
                    onTabReselected, onArticleClick, onBottomBarItemClick,
                ) as @Composable () -> Unit
                column()
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            ContentWithArgsLambda(
                uiState, visible, visible2, onSearchPerkPrivacyDialog, firstLaunch, rollingString, onLogoClick,
                onSearchIconClick, onMenuClick, onSpeaClick, onCloseClick, onSettingsClick, onTabSelected, date,
                onTabReselected, onArticleClick, onBottomBarItemClick, modifier, changed, changed1,
            ) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The main screen (MainScreen): the view model's uiState laid out by HomeTabs. The seven header callbacks go to
     * HomeTabs' Function0s after its first; onSubTabSelected is its first Function1, and a tapped bottom-bar item
     * selects that content (MainViewModel.selectContent).
     */
    @JvmStatic
    fun HomeScreen(
        onBackClick: Function0<*>,
        onLogoClick: Function0<*>,
        onSearchClick: Function0<*>,
        onHistoryClick: Function0<*>,
        onMenuClick: Function0<*>,
        onMailClick: Function0<*>,
        onSettingsClick: Function0<*>,
        onSubTabSelected: Function1<*, *>,
        modifier: Modifier,
        viewModel: MainViewModel,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1459035471)
        ComposeCalls.call(restartComposer) {
            val uiState by viewModel.uiState.collectAsState()
            HomeTabs(
                uiState, false, false, {}, onSubTabSelected, onBackClick, onLogoClick, onSearchClick, onHistoryClick,
                onMenuClick, onMailClick, onSettingsClick, {}, {}, {}, {},
                { content: ListItem -> viewModel.selectContent(content) }, modifier, currentComposer, 0, 0,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(
            ContentLambda(
                onBackClick, onLogoClick, onSearchClick, onHistoryClick, onMenuClick, onMailClick, onSettingsClick,
                onSubTabSelected, modifier, viewModel, changed,
            ) as (Composer, Int) -> Unit,
        )
    }
}

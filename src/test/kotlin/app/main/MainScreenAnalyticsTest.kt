/*
 * Drives the main screen's Compose UI under Robolectric against the BackendRule server and reads
 * the analytics events that NoMeasurementServiceAnalytics records as name and Bundle pairs in
 * loggedParams. Taps invoke the OnClick semantics action of the node showing a text, and waits
 * poll until a text or an event appears. Events are checked by their current screen, destination
 * screen and button id, and screen entries list the screen views. loggedParams is reached
 * statically, so each test clears it before the part it checks, then ends by idling the main
 * looper and destroying the activity controller.
 */
package app.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.waitFor
import homeui.HomeScreenTest
import homeui.NoMeasurementServiceAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The main screen's analytics name the screen shown: a home tab's tap and view, its row's and top bar's taps, the bottom bar's
 * moves (from the content shown, to the one tapped), the ranking's genre view and genre tap, the ranking's period across
 * genres and its day picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class MainScreenAnalyticsTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun tabsAndBottomBarReportTheScreenShown() {
        // Cleared first, so events from earlier tests cannot match.
        NoMeasurementServiceAnalytics.loggedParams.clear()
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()
        HomeScreenTest.waitForText(activity, "国内")
        tap(activity, "国内")
        HomeScreenTest.waitForText(activity, "近畿で大雨の警戒")
        // Tapping the tab moves from the top genre screen to the nation screen, with a button id
        // built from the tab title.
        assertEvent("event_transition", "home_articlelist_genre_top", "home_articlelist_nation", "hometab_国内")
        assertTrue(screens().toString(), "home_articlelist_nation" in screens())
        // A row's tap sends TimelineClickHandler's click event under the shown tab's screen name.
        tap(activity, "近畿で大雨の警戒")
        // Polls until the click for article a1002 is logged, then checks its screen names.
        waitFor { NoMeasurementServiceAnalytics.loggedParams.any { it.second?.getString("article_id") == "a1002" } }
        assertEvent("event_transition", "home_articlelist_nation", "article_detail_normal", "topics_article_000_002")
        // The top bar's update and sort report under it too.
        tap(activity, "更新")
        // The update tap logs event_transition_none, whose current screen is the tab that is
        // shown.
        waitFor { NoMeasurementServiceAnalytics.loggedParams.any { it.first == "event_transition_none" } }
        assertEquals("home_articlelist_nation", last("event_transition_none").getString("current_screen_name"))
        tap(activity, "並び替え")
        assertEvent("event_transition", "home_articlelist_nation", "setting_tab_top", "tabsetting_setting")

        tap(activity, "ランキング")
        HomeScreenTest.waitForText(activity, "政治")
        // The footer move names home_articlelist_genre_top as its current screen and the daily
        // ranking as its destination.
        assertEvent("event_transition", "home_articlelist_genre_top", "articlelist_ranking_daily", "footer_ranking")
        assertTrue(screens().toString(), "articlelist_ranking_daily" in screens())
        tap(activity, "政治")
        HomeScreenTest.waitForText(activity, "政治")
        val genreTap = last("event_transition")
        assertEquals("articlelist_ranking_daily", genreTap.getString("current_screen_name"))
        // Only the rankingtab_ prefix of the button id is fixed here.
        assertTrue(genreTap.toString(), genreTap.getString("button_id")!!.startsWith("rankingtab_"))

        tap(activity, "ホーム")
        HomeScreenTest.waitForText(activity, "国内")
        assertEvent("event_transition", "articlelist_ranking_daily", "home_articlelist_genre_top", "footer_home")
        // Runs pending main-thread work before the activity is destroyed.
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    @Test
    fun theRankingPeriodStaysWhenTheGenreChanges() {
        val controller = rankingShown()
        val activity = controller.get()
        HomeScreenTest.waitForText(activity, "ウィークリー")
        // True only while the ウィークリー node has its Selected semantics set.
        fun weekly() = HomeScreenTest.findText(activity, "ウィークリー")?.config?.getOrNull(SemanticsProperties.Selected) == true
        tap(activity, "ウィークリー")
        waitFor { weekly() }
        // Cleared after weekly is chosen, so only the genre change's events remain.
        NoMeasurementServiceAnalytics.loggedParams.clear()
        // The other genre's list and its screen view keep the weekly period.
        tap(activity, "政治")
        // Waits for a screen view and for weekly to still be selected after the genre tap.
        waitFor { screens().isNotEmpty() && weekly() }
        assertTrue(weekly())
        // Exactly one screen view follows the genre change, and it names the weekly period.
        assertEquals(listOf("articlelist_ranking_weekly"), screens())
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    @Test
    fun theRankingDayPickerSelectsADayAndALinkWithoutADayShowsToday() {
        val controller = rankingShown()
        val activity = controller.get()
        // Builds the picker's label for a day counted back from today, in the Japanese format with
        // the ▼ suffix; day(2) is two days before today.
        fun day(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("M月d日(E)", Locale.JAPAN)) + " ▼"
        HomeScreenTest.waitForText(activity, day(0))
        NoMeasurementServiceAnalytics.loggedParams.clear()
        // Opened and closed without a day, opened again and two days ago picked: the day shows and its screen view names it.
        repeat(3) { tap(activity, day(0)); ShadowLooper.idleMainLooper() }
        // The picker's day entries carry no ▼, so the suffix is stripped to find the entry.
        tap(activity, day(2).removeSuffix(" ▼"))
        assertTrue(day(2) in HomeScreenTest.waitForText(activity, day(2)))
        waitFor { NoMeasurementServiceAnalytics.loggedParams.any { it.second?.getString("datepicker") == "2daysago" } }
        // The button ids in logged order: tap, close, tap, then the set event for two days ago.
        assertEquals(listOf("datepicker_tap", "datepicker_close", "datepicker_tap", "datepicker_set_2daysago"),
            NoMeasurementServiceAnalytics.loggedParams.filter { it.first == "event_transition" }.map { it.second?.getString("button_id") })
        // The last screen view names the daily ranking and carries the picked day.
        assertEquals(listOf("articlelist_ranking_daily", "2daysago"), last("screen").let { listOf(it.getString("current_screen_name"), it.getString("datepicker")) })
        // デイリー brings today back; a link's day shows as picked, and a link without a day shows today.
        tap(activity, "デイリー")
        assertTrue(day(0) in HomeScreenTest.waitForText(activity, day(0)))
        // BASIC_ISO_DATE gives the yyyyMMdd form used for the link's date parameter.
        val date = LocalDate.now().minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE)
        // newIntent delivers the link to the running activity rather than starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dmenunews://ranking?genre=sports&date=$date")))
        assertTrue(day(3) in HomeScreenTest.waitForText(activity, day(3)))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dmenunews://ranking?genre=sports")))
        assertTrue(day(0) in HomeScreenTest.waitForText(activity, day(0)))
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    /** The main screen with its ランキング item tapped. */
    private fun rankingShown() = HomeScreenTest.mainScreenController().also {
        // Waits until the bottom bar's ランキング item is on screen before tapping it.
        HomeScreenTest.waitForText(it.get(), "ランキング")
        tap(it.get(), "ランキング")
    }

    /**
     * The !! operators fail the test when no node shows the text or the node has no click action.
     */
    private fun tap(activity: Activity, text: String) =
        HomeScreenTest.findText(activity, text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Finds the newest event with this name; last throws when there is none.
     */
    private fun last(name: String): Bundle = NoMeasurementServiceAnalytics.loggedParams.last { it.first == name }.second!!

    /**
     * Screen names of the screen views, in the order they were logged.
     */
    private fun screens() = NoMeasurementServiceAnalytics.loggedParams.filter { it.first == "screen" }.map { it.second?.getString("current_screen_name") }

    /**
     * Compares all three fields in one assertion, with the event's Bundle as the failure message.
     */
    private fun assertEvent(name: String, current: String, destination: String, button: String) {
        val event = last(name)
        assertEquals(event.toString(), listOf(current, destination, button),
            listOf(event.getString("current_screen_name"), event.getString("destination_screen_name"), event.getString("button_id")))
    }
}

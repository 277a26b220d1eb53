package com.ixvano.android.dmenunews.ui.feature.region

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import com.ixvano.android.dmenunews.ui.feature.keyword.idle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Choose area, prefecture and city: each screen's row opens the next, and a city row adds the region tab (the first add noted); headings add none. */
@RunWith(RobolectricTestRunner::class)
class CityRegionsActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun areaThenPrefectureThenCityAddsTheRegionTab() {
        val repository = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        // The app seeds its default tabs at start; the region goes after the first.
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))) }

        val area = Robolectric.buildActivity(AreaRegionsActivity::class.java).setup()
        val toPrefectures = tapAndNext(area.get(), "関東地方")
        assertEquals(PrefectureRegionsActivity::class.java.name, toPrefectures?.component?.className)
        val prefecture = Robolectric.buildActivity(PrefectureRegionsActivity::class.java, toPrefectures).setup()
        val toCities = tapAndNext(prefecture.get(), "東京都")
        assertEquals(CityRegionsActivity::class.java.name, toCities?.component?.className)
        val city = Robolectric.buildActivity(CityRegionsActivity::class.java, toCities).setup()
        tapAndNext(city.get(), "千代田区")
        val tabs = { runBlocking { repository.loadTabs().getOrThrow().map { it.id.id to it.name } } }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && ("region_13101" to "千代田区") !in tabs()) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(tabs().toString(), ("region_13101" to "千代田区") in tabs())
        ShadowLooper.idleMainLooper()
        city.destroy()
        prefecture.destroy()
        area.destroy()
    }

    /** The list's "bar" items (全域 over the prefecture's own row, the kana headings) are headings that add no tab. */
    @Test
    fun cityListHeadingsAreNotRows() {
        val intent = app.region3.CityRegionsIntentFactory.createCityRegionsIntent(ApplicationProvider.getApplicationContext(), "region_13", "東京都")
        val city = Robolectric.buildActivity(CityRegionsActivity::class.java, intent).setup()
        val texts = idle(city.get()) { "千代田区" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("全域", "ち", "千代田区")))
        val nodes = all(composeRoot(city.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        fun clickable(text: String) = generateSequence(nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) { it.parent }
            .any { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(listOf(false, false, true), listOf("全域", "ち", "千代田区").map(::clickable))
        city.destroy()
    }

    /** The first region ever added is noted until the note is tapped; the check marks the flag, so a later media add shows none. */
    @Test
    fun theFirstRegionAddShowsTheNoteUntilTapped() {
        val repository = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))); repository.resetTabAdded() }
        val intent = app.region3.CityRegionsIntentFactory.createCityRegionsIntent(ApplicationProvider.getApplicationContext(), "region_13", "東京都")
        val city = Robolectric.buildActivity(CityRegionsActivity::class.java, intent).setup()
        tapAndNext(city.get(), "千代田区")
        tapAndNext(city.get(), "千代田区 追加済み")
        assertTrue(idle(city.get()) { "千代田区 追加済み" !in it }.toString(), city.get().viewModel.firstTabAddDialogState.value == null)
        assertEquals(true, runBlocking { repository.hasAddedTabBefore().getOrThrow() })
        city.destroy()
    }

    /** Taps the row showing [text] once it shows; answers the activity it started, if any. */
    private fun tapAndNext(activity: Activity, text: String): android.content.Intent? {
        tap(activity, text)
        return shadowOf(activity).nextStartedActivity
    }
}

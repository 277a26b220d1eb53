/*
 * Drives the article screen under Robolectric against the backend rule's data: open starts article
 * a1001, waitFor polls the window's texts, and close tears the screen down. The first test reads
 * what the screen stored, through the Room history dao and the category rate ranker. It then
 * renders the my-list screen with a view model taken from the graph. The other tests check the
 * share chooser intent and the add/remove round trip in the favourites repository. Every wait
 * polls in 100 ms looper steps for at most 10 s and then asserts, so a timeout reports the texts
 * last seen.
 */
package com.ixvano.android.dmenunews.ui.feature.article

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.room.util.performSuspending
import app.di.factory.ScopeComponent
import app.di.factory.ServiceGraph2
import app.di.factory.SwitchingProvider
import app.mainscreen.MainViewModel
import app.mainscreen.MyListScreen
import app.content.CategoryRateRanker
import app.mylist.MyListLocalRepository
import app.screen.HeaderShare
import analytics.event.EventTransitionNone
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.StartApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The article screen, opened with an article id and injected through the app's graph, shows that article (title and text) from the
 * backend and stores it in the browsing history (and marks it read), which the my-list tab lists; its share action hands the title and URL to the system chooser; with
 * the my-list tab in the bottom bar its my-list action adds and removes the article.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleActivityTest {

    /**
     * Applied by JUnit around each test method.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use reads the current application's graph again; the cast throws if the
     * provider returns another implementation.
     */
    private val repository get() =
        ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.myListLocalRepositoryProvider.get() as MyListLocalRepository

    @Test
    fun showsTheArticleAndRecordsItInTheBrowsingHistory() {
        val controller = open()
        // Waits for both the title and the body, so the article has loaded before its storage is
        // checked.
        waitFor(controller) { "衆院選の投票率が上昇" in it && "都市部で期日前投票が増えた。" in it }
        val history = repository.browsingHistoryDao
        // The dao's list runs through Room's performSuspending on the history database;
        // idsOnceStored repeats it until a row exists, since the write may land after the texts
        // show.
        assertEquals(listOf("a1001"), idsOnceStored { performSuspending(history.database, true, false) { history.list(it) }.map { it.articleId } })
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val ranker = graph.categoryRateRankerProvider.get() as CategoryRateRanker
        // first() reads the ranker's flow once per poll, so this too is retried until the
        // article's id appears.
        assertEquals(listOf("a1001"), idsOnceStored { ranker.observeAll().first() })
        close(controller)

        // The my-list tab (no favourites: it opens on the browsing history) lists the article read.
        val scope = ScopeComponent(graph)
        // SwitchingProvider picks its product by the index argument; the cast throws unless that
        // product is a MainViewModel, and the SavedStateHandle starts empty.
        val myList = SwitchingProvider(graph, scope, ServiceGraph2(graph, scope, SavedStateHandle()), 36).get() as MainViewModel
        // A bare ComponentActivity hosts the composable directly, with no article screen in
        // between.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { MyListScreen(myList) }
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 10_000
        // The same 10 s, 100 ms polling as waitFor, written inline because this host is not an
        // ArticleActivity.
        while (System.currentTimeMillis() < end && "衆院選の投票率が上昇" !in texts) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(screen.get().window.decorView)
        }
        assertTrue(texts.toString(), "衆院選の投票率が上昇" in texts)
        ShadowLooper.idleMainLooper()
        screen.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun shareSendsTitleAndUrlThroughTheChooser() {
        val analytics = RecordingAnalytics()
        // The recorder is assigned between create and start, so the share event reaches it.
        val controller = open { it.analyticsService = analytics }
        waitFor(controller) { "共有" in it }
        assertTrue(StartApp.click(controller.get().window.decorView, "共有"))
        // nextStartedActivity pops the last started intent; if nothing was started, reading its
        // action on the next line throws.
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Title and URL are joined by a single space into EXTRA_TEXT.
        assertEquals("衆院選の投票率が上昇 https://news.example/article/a1001", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(HeaderShare.instance, analytics.events.filterIsInstance<EventTransitionNone>().single().buttonId)
        close(controller)
    }

    @Test
    fun myListActionAddsAndRemovesTheArticle() {
        // Set before open, so the footer tab list the screen reads already includes the mypage
        // entry.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("footer_tab_list" to
            """{"list":[{"id":"home","name":"ホーム"},{"id":"mypage","name":"マイリスト"}],"abtest":"a","abtest_status":"s"}"""))
        val controller = open()
        waitFor(controller) { "マイリストに追加" in it }
        assertTrue(StartApp.click(controller.get().window.decorView, "マイリストに追加"))
        waitFor(controller) { "マイリストから削除" in it }
        // The label flip alone is not taken as proof: the repository is read to confirm that a1001
        // was stored.
        assertEquals(listOf("a1001"), runBlocking { repository.getFavoriteArticles().first() }.map { it.articleId })
        assertTrue(StartApp.click(controller.get().window.decorView, "マイリストから削除"))
        waitFor(controller) { "マイリストに追加" in it }
        assertTrue(runBlocking { repository.getFavoriteArticles().first() }.isEmpty())
        close(controller)
    }

    /** Opens a1001; [injected] runs after the graph's injection, before the screen first composes. */
    private fun open(injected: (ArticleActivity) -> Unit = {}): ActivityController<ArticleActivity> {
        val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1001", null, false, false)
        val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).create()
        injected(controller.get())
        // These are the lifecycle steps setup() would run after create, called one by one so the
        // hook fits between create and start.
        return controller.start().postCreate(null).resume().visible()
    }

    /**
     * Polls the window texts every 100 ms of looper time until the condition holds or 10 s of wall
     * time pass, then asserts it with the last texts as the message. The first check runs before
     * any idling, so a screen that is already showing returns at once.
     */
    private fun waitFor(controller: ActivityController<ArticleActivity>, until: (List<String>) -> Boolean) {
        var texts = StartApp.texts(controller.get().window.decorView)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until(texts)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(controller.get().window.decorView)
        }
        assertTrue(texts.toString(), until(texts))
    }

    /** The ids [read] gives, once there are any (10 s at most). */
    private fun idsOnceStored(read: suspend () -> List<String>): List<String> {
        // After 10 s with nothing stored this returns an empty list, which fails the caller's
        // comparison with a one-id list.
        var ids = emptyList<String>()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && ids.isEmpty()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // runBlocking bridges the suspend reader; it runs after each looper step, so queued
            // work gets its turn first.
            ids = runBlocking { read() }
        }
        return ids
    }

    /**
     * Drains the looper before and after tear-down, so work posted by pause, stop and destroy runs
     * within this test.
     */
    private fun close(controller: ActivityController<ArticleActivity>) {
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}

/*
 * Opens video article a1014 with its analytics service swapped for a RecordingAnalytics before the
 * activity starts. It waits until the centre play button shows and the title and 0:00 / 1:30 times
 * are on screen, then hands the PlayerHostView to the test. Tests press the panels' buttons and
 * tap the seek bar, then read the ExoPlayer state and the recorded EventTransitionNone button ids.
 * The last test skips the activity: it binds an unknown id through a PlayerViewModel and checks
 * the player's error view.
 */
package app.articleui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import analytics.event.EventTransitionNone
import app.screen.VideoPlay
import com.google.android.exoplayer2.Player
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import com.ixvano.android.dmenunews.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.player.ui.ControllerState
import app.player3.PlayerError
import playerscreen.PlayerViewModel
import playersession.PlayerHostView

/** An article whose row carries a video plays it on the article screen (the detail list's videoPlayer row). */
@RunWith(RobolectricTestRunner::class)
class ArticleVideoTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Depth-first search returning the first PlayerHostView in child order, or null.
     */
    private fun find(view: View): PlayerHostView? {
        if (view is PlayerHostView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * JUnit builds a new test instance for each test, so recorded events never carry over from one
     * test to another.
     */
    private val analytics = RecordingAnalytics()

    /** Opens the stand-in's video article a1014, waits until its player is ready and runs [job] on the player. */
    private fun withVideo(job: (PlayerHostView) -> Unit) {
        val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1014", null, false, false)
        // Only create() runs here, so the analytics service can be replaced before start and
        // resume give the screen a chance to report anything.
        val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).create()
        controller.get().analyticsService = analytics
        controller.start().postCreate(null).resume().visible()
        try {
            val decor = controller.get().window.decorView
            // The centre play button turning visible is taken as the sign that the player is
            // ready.
            waitFor { find(decor)?.playerView?.centerPanel?.playButton?.visibility == View.VISIBLE }
            val texts = StartApp.texts(decor)
            assertTrue(texts.toString(), "映画祭の受賞作" in texts && "0:00" in texts && "1:30" in texts)
            job(find(decor)!!)
        } finally {
            // Teardown sits in finally so the activity is destroyed even when the job's assertions
            // fail.
            ShadowLooper.idleMainLooper()
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theVideoPlaysPausesAndResumes() = withVideo { host ->
        val session = host.playerView.listener.get() as ControllerState
        val center = host.playerView.centerPanel
        center.playButton.performClick()
        waitFor { center.pauseButton.visibility == View.VISIBLE }
        // playWhenReady turns true once the centre play tap has been handled and the pause button
        // shows.
        assertTrue(session.playback.player.playWhenReady)
        // the play is reported once
        assertEquals(listOf(VideoPlay.INSTANCE), analytics.events.filterIsInstance<EventTransitionNone>().map { it.buttonId })
        center.pauseButton.performClick()
        waitFor { center.playButton.visibility == View.VISIBLE }
        assertFalse(session.playback.player.playWhenReady)
        // Resuming from the bottom panel's play button counts as a second tap and adds a second
        // VideoPlay.
        host.playerView.bottomPanel.playButton.performClick()
        waitFor { center.pauseButton.visibility == View.VISIBLE }
        assertTrue(session.playback.player.playWhenReady)
        // the resume is a tap; a restart by seeking back after the end is none
        waitFor { session.playback.player.playbackState == Player.STATE_ENDED }
        // The count is checked only after the player is back in the ended state, so any report
        // from the restarted playback would already be in the list.
        center.rewindButton.performClick()
        waitFor { session.playback.player.playbackState == Player.STATE_ENDED }
        assertEquals(listOf(VideoPlay.INSTANCE, VideoPlay.INSTANCE), analytics.events.filterIsInstance<EventTransitionNone>().map { it.buttonId })
    }

    @Test
    fun theSeekBarSeeksWhereItIsTapped() = withVideo { host ->
        val bar = host.playerView.seekBarLayout.seekBar
        // Vertical centre of the bar, so the touch lands on the track.
        val y = bar.height / 2f
        val time = SystemClock.uptimeMillis()
        // the middle of the track is half of 1:30
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) / 2f
        // A DOWN and an UP at the same point 50 ms apart form a tap; the midpoint of a 90 s track
        // is 45 s.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
        val player = (host.playerView.listener.get() as ControllerState).playback.player
        // Integer division keeps whole seconds, so any position from 45000 to 45999 ms passes.
        assertEquals(45L, player.currentPosition / 1000)
        assertEquals("0:45", host.playerView.bottomPanel.positionText.text.toString())
    }

    @Test
    fun theMuteButtonMutesAndUnmutes() = withVideo { host ->
        val player = (host.playerView.listener.get() as ControllerState).playback.player
        val mute = host.playerView.bottomPanel.muteButton
        // Muting sets the player's volume to 0 and swaps the visible container to the mute-on one;
        // the second tap reverses both.
        mute.muteOffButton.performClick()
        assertEquals(0f, player.volume)
        assertEquals(View.VISIBLE, mute.muteOnContainer.visibility)
        mute.muteOnButton.performClick()
        assertEquals(1f, player.volume)
        assertEquals(View.VISIBLE, mute.muteOffContainer.visibility)
    }

    @Test
    fun aVideoTheServerDoesNotKnowShowsThePlayersErrorView() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val viewModel = PlayerViewModel(app)
        // The view model is given an id the backend does not know, and a new host view that is
        // attached to no activity.
        val host = viewModel.bind("9999", PlayerHostView(app))
        try {
            waitFor { host.playerView.errorView.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, host.playerView.errorView.visibility)
            // The visible message must be the string resource of the P5001 player error.
            assertEquals(app.getString(PlayerError.P5001.messageRes), host.playerView.errorView.messageText.text.toString())
        } finally {
            // Released in finally so the player is freed even when an assertion fails.
            viewModel.release()
        }
    }
}

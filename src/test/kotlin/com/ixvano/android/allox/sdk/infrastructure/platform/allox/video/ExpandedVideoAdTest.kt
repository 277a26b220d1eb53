/*
 * Repeats the SDK's hand-off of a VAST video ad to its expanded screen. The VAST XML is parsed
 * into an AdContent, and a MoviePlayer is built for the first supported media file. The player and
 * the ad data are registered in MoviePlayerStore and ActionInfoStore under the transaction id that
 * the activity's intent carries. The started activity must show that same player in a TextureView
 * with playback requested, and clicking close must finish it. The finally block tears down the
 * activity, the player, the store entry and the server whatever the outcome.
 */
package com.ixvano.android.allox.sdk.infrastructure.platform.allox.video

import ad.render.VastListener
import android.content.Intent
import android.view.TextureView
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import com.ixvano.android.dmenunews.R
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import player.ActionInfoStore
import player.ExpandAdInfo
import player.MoviePlayer
import player.MoviePlayerStore
import vast.VastXmlParser
import vastmodel.AdContent

/** A VAST ad's media file, handed to the SDK's player as the SDK does, plays in the expanded video screen's view. */
@RunWith(RobolectricTestRunner::class)
class ExpandedVideoAdTest {

    /**
     * A minimal inline VAST 4.0 ad: one impression beacon under the given base URL, and a 15 s
     * linear creative with a click-through and one mp4 media file from the app's assets.
     */
    private fun vast(base: String) = """
        <VAST version="4.0">
          <Ad id="1"><InLine>
            <Impression><![CDATA[$base/imp]]></Impression>
            <Creatives><Creative><Linear>
              <Duration>00:00:15</Duration>
              <VideoClicks><ClickThrough><![CDATA[https://example.com/lp]]></ClickThrough></VideoClicks>
              <MediaFiles>
                <MediaFile type="video/mp4" width="640" height="360"><![CDATA[file:///android_asset/ad.mp4]]></MediaFile>
              </MediaFiles>
            </Linear></Creative></Creatives>
          </InLine></Ad>
        </VAST>
    """.trimIndent()

    @Test
    fun theVastMediaFilePlaysInTheExpandedScreenAndCloseFinishesIt() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the ad's beacons go to a local server
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request gets 204 No Content with no body (length -1), so each beacon call
        // completes at once.
        server.createContext("/") { it.sendResponseHeaders(HttpURLConnection.HTTP_NO_CONTENT, -1); it.close() }
        server.start()
        val data = AdContent()
        // The server's chosen port goes into the impression URL, so any beacon fired during the
        // test reaches this server.
        VastXmlParser().parseVast(vast("http://127.0.0.1:${server.address.port}"), data, "pid-1", "tid-1", VastListener())
        // Index 0 is the only media file in the VAST above, so this is the asset URL.
        val mediaUrl = data.supportedMediaFiles[0].url
        val player = MoviePlayer(app, mediaUrl, "tid-1")
        // The player and ad data are registered before the activity starts, under tid-1, the same
        // transaction id the intent carries.
        MoviePlayerStore.register(player, ExpandAdInfo(data.clickThrough, null, null, null))
        ActionInfoStore.register("tid-1", data)
        val intent = Intent(app, ALXQuanoNexVideoActivity::class.java)
            .putExtra("ID", 1L).putExtra("placementId", "pid-1").putExtra("transactionId", "tid-1")
        val controller = Robolectric.buildActivity(ALXQuanoNexVideoActivity::class.java, intent).setup()
        val activity = controller.get()
        try {
            // Running main-thread work for 100 ms gives the layout time to attach the player and
            // its texture view.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val layout = activity.findViewById<ExpandMediaLayout>(R.id.mediaLayout)!!
            assertSame(player, layout.mAdMoviePlayer)
            assertTrue(layout.mVideoTextureView is TextureView && layout.mVideoTextureView!!.parent === layout)
            assertEquals(mediaUrl, player.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(player.exoPlayer.playWhenReady)

            activity.findViewById<ImageView>(R.id.close_image)!!.performClick()
            assertTrue(activity.isFinishing)
        } finally {
            ShadowLooper.idleMainLooper()
            controller.destroy()
            player.stop(true)
            // Removing the tid-1 entry stops a later test that uses the same transaction id from
            // finding this player.
            MoviePlayerStore.remove("tid-1")
            server.stop(0)
        }
    }
}

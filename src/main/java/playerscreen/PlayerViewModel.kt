package playerscreen

import android.content.Context
import java.nio.charset.StandardCharsets
import java.util.Base64
import playerconfig.PlayerConfig
import playerconfig.PlayerConfigBuilder
import playersession.PlayerHostView
import playersession.PlayerSession

/**
 * The article video's player state: the video id that has a session, and the session. [bind] is ActionCallback
 * kind 20's setup.
 */
class PlayerViewModel(val appContext: Context) {
    var currentId: String? = null
    var session: PlayerSession? = null

    /**
     * Builds a player session for the video into the host view and returns the view. The session is rebuilt only
     * when the video id changes; the same id returns the view and leaves the session alone.
     */
    fun bind(id: String?, playerView: PlayerHostView): PlayerHostView {
        if (id != currentId) {
            release()
            currentId = id
            val builder = PlayerConfigBuilder()
            // A decimal id such as "42" is the content id; otherwise the id is that number Base64-encoded.
            builder.contentId = id?.let { it.toIntOrNull() ?: String(Base64.getDecoder().decode(it), StandardCharsets.UTF_8).toInt() }
            session = PlayerSession(appContext, PlayerConfig(builder), playerView)
        }
        return playerView
    }

    /** Ends the session (the row left the screen or the article closed); a later [bind] starts a new one. */
    fun release() {
        session?.release()
        session = null
        currentId = null
    }
}

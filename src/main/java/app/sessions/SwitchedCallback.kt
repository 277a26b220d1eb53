/*
 * One class plays several callback roles, and the integer kind chosen at construction decides what
 * each override does. restoreFromBundle rebuilds session details, session info or a session list
 * from a Bundle. apply turns a session event into UTF-8 JSON bytes. registerComponents hands the
 * container to FirebaseSessionsRegistrar, and applyWindowInsets copies insets into a view's
 * padding. The only state is the immutable kind, so calls may come in any order.
 */
package app.sessions

import android.graphics.Insets
import android.os.Bundle
import android.util.Log
import android.view.View

import app.callbacks.Callback
import app.dispatch2.ComponentContainer
import app.dispatch2.ComponentFactory
import app.details.SessionDetails
import dispatch.SessionLifecycleListener
import dispatch.TaggedHolder
import app.encoding.EventEncoder
import app.events.EventList
import app.events.EventListDefaults
import app.events.EventListSingleton
import app.flags.ErrorLog
import app.info.SessionEventHolder
import app.info.SessionInfo
import app.info.SessionInfoList
import app.insets.WindowInsetsCompat
import app.insets.WindowInsetsListener
import app.restore.BundleRestorer
import app.restore.Restorable
import app.dispatch4.SessionEventData
import app.session.SessionConfig
import app.session.SessionEventEncoder
import app.session.SessionEventWrapper
import app.support.SessionEvent
import app.tasks.ErrorListener
import app.transport.Transformer
import app.ui.search.BlobCodec
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity
import java.nio.charset.Charset

class SwitchedCallback : BundleRestorer, Callback, WindowInsetsListener, ErrorListener, SessionLifecycleListener, Transformer, ComponentFactory {

    /**
     * Set once in a constructor and never changed, so one instance always takes the same branch in
     * every switch.
     */
    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    /**
     * The config is not read; kind 19 matches no case, so every switch takes its else branch: a
     * SessionInfoList restore, SessionEventEncoder in apply, and a in registerComponents.
     */
    constructor(config: SessionConfig) {
        this.kind = 19
    }

    /**
     * Every branch dereferences the bundle with !!, so a null bundle throws whatever the kind.
     */
    override fun restoreFromBundle(bundle: Bundle?): Restorable {
        when (kind) {
            18 -> {
                // The nested info bundle and the id array are both required; a missing key makes a
                // !! throw.
                val b = bundle!!.getBundle(SessionDetails.KEY_INFO)
                val info = SessionInfo.CREATOR.restoreFromBundle(b!!) as SessionInfo
                val ids = bundle.getIntArray(SessionDetails.KEY_IDS)
                return SessionDetails(info, BlobCodec.toList(ids!!))
            }
            28 -> {
                val list = bundle!!.getParcelableArrayList<Bundle>(SessionInfo.KEY_EVENTS)
                val events: EventList<SessionEventData> = if (list == null) {
                    EventListDefaults.SHARED
                    // An if-expression yields its last expression, so a missing events list
                    // restores as the empty list.
                    EventListSingleton.EMPTY
                } else {
                    ErrorLog.restoreList(SessionEventData.CREATOR, list)
                }
                // A missing session id becomes an empty string rather than null.
                val sessionId = bundle.getString(SessionInfo.KEY_SESSION_ID, "")
                val array = events.toTypedArray()
                return SessionInfo(sessionId, array)
            }
            else -> {
                // Every kind but 18 and 28 lands here; a missing sessions key yields a
                // SessionInfoList built with no arguments.
                val list = bundle!!.getParcelableArrayList<Bundle>(SessionInfoList.KEY_SESSIONS)
                if (list == null) {
                    return SessionInfoList()
                } else {
                    val sessions = ErrorLog.restoreList(SessionInfo.CREATOR, list)
                    return SessionInfoList(sessions.toTypedArray())
                }
            }
        }
    }

    /**
     * Kind 13 passes a null event straight to the encoder, while the else branch throws on a null
     * wrapper through !!.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            13 -> {
                val event = value as SessionEvent?
                return EventEncoder.jsonEncoder.encode(event).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                val wrapper = value as SessionEventWrapper?
                val json = SessionEventEncoder.eventEncoder.encode(wrapper!!)
                // Logged on each call, whatever the wrapper holds.
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                return json.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun invoke(arg: Any?) {
        // Every kind only requires a non-null target.
        arg as SessionTarget
        // Every branch is empty, so the cast is the method's only effect.
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            else -> {}
        }
    }

    /**
     * The exception itself is ignored; any failure flushes all tagged holders.
     */
    override fun onFailure(throwable: Exception) {
        TaggedHolder.flushAll()
    }

    override fun release() {
    }

    /**
     * A non-SessionEventHolder argument throws ClassCastException before anything is released.
     */
    fun releaseHolder(arg0: Any?) {
        val holder = arg0 as SessionEventHolder
        holder.resource.release()
    }

    /**
     * Kind 21 goes to b and every other kind goes to a, with the result passed back unchanged.
     */
    override fun registerComponents(container: ComponentContainer): Any? {
        when (kind) {
            21 -> {
                return FirebaseSessionsRegistrar.b(container)
            }
            else -> {
                return FirebaseSessionsRegistrar.a(container)
            }
        }
    }

    /**
     * Overwrites all four padding sides with the inset values and returns the same insets, so
     * later listeners still receive them.
     */
    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ALXQuanoNexVideoActivity.n0
        val values = insets.impl.getInsets(519)
        v.setPadding(values.left, values.top, values.right, values.bottom)
        return insets
    }

    companion object {
        @JvmStatic fun insetLeft(insets: Insets): Int { return insets.left }
        @JvmStatic fun insetTop(insets: Insets): Int { return insets.top }
        @JvmStatic fun insetRight(insets: Insets): Int { return insets.right }
        @JvmStatic fun insetBottom(insets: Insets): Int { return insets.bottom }
    }
}

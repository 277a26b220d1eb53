package com.ixvano.android.dmenunews

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import homeui.NoMeasurementServiceAnalytics
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.ObjectWrapper
import java.io.File
import java.nio.file.Path
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * Start command (README, "Start the app"): starts the app as Android does, from its manifest:
 * the Application, then the launcher activity (or `-Dstart=<activity class | deep-link URI>`),
 * lets it run until the main screen shows, prints the text on screen and writes a PNG. The app talks
 * to the local backend stand-in (stubs/backend), started here unless `-Ddmenunews.api.base_url` is set.
 * Run: `mvn -o test -Dtest=StartApp [-Dstart=...] [-Dstart.seconds=30]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The device runs no Play services measurement or messaging service (see homeui.NoMeasurementServiceAnalytics, NoMessagingServiceTopics).
@Config(shadows = [NoMeasurementServiceAnalytics::class, NoMessagingServiceTopics::class], instrumentedPackages = ["com.google.firebase.analytics", "com.google.firebase.messaging"])
class StartApp {

    @Test
    fun start() {
        val result = launch(System.getProperty("start"), (System.getProperty("start.seconds") ?: "30").toLong(), agree = true)
        println("== start: " + result.reached)
        result.error?.let { println("== stopped by: $it") }
        val root = result.activity?.window?.decorView
        if (root != null && result.error == null) {
            // The shown screen's content (the first tab's news) loads after it shows: let it join the text on screen.
            val before = texts(root).size
            val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end && texts(root).let { it.size <= before + 1 || LOADING in it }) {
                ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                // Compose measures what a recomposition added when the view draws (as each frame does on a device).
                root.draw(canvas)
            }
            ShadowLooper.idleMainLooper()
        }
        println("== text on screen:")
        (root?.let { texts(it) } ?: result.texts).forEach { println("  $it") }
        (root?.let { screenshot(it) } ?: result.screenshot)?.let { println("== screenshot: ${it.absolutePath}") }
    }

    class Result(
        val application: Application,
        val activity: Activity?,
        val reached: String,
        val texts: List<String>,
        val screenshot: File?,
        val error: Throwable?,
        /** The shown activity's controller (tests destroy it at their end). */
        val controller: ActivityController<out Activity>? = null,
    )

    companion object {
        /** The intent Android would send: the launcher entry, a class name, or a VIEW of a URI. */
        fun intentFor(app: Application, target: String?): Intent = when {
            target.isNullOrEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("manifest names no launcher activity")
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.packageName).let {
                val info = app.packageManager.resolveActivity(it, 0) ?: error("no activity handles $target")
                it.setClassName(app, info.activityInfo.name)
            }
            else -> Intent().setClassName(app, target)
        }

        /**
         * Starts [target] (or the intent [start]) and runs it until the main screen (or the nav destination or activity [until]) shows or [seconds] pass. With [agree], the user agrees to
         * the terms when the intro shows (a first start). The device has Google Play services, as a phone has.
         */
        fun launch(target: String?, seconds: Long, agree: Boolean = false, until: String = "fragment_main", start: Intent? = null): Result {
            if (System.getProperty(NetworkModule.BASE_URL_PROPERTY) == null) {
                val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
                System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
            }
            val app = ApplicationProvider.getApplicationContext<Application>()
            installPlayServices(app)
            var activity: Activity? = null
            var reached = "application ${app.javaClass.name} created"
            var error: Throwable? = null
            var shown: ActivityController<out Activity>? = null
            try {
                var intent = start ?: intentFor(app, target)
                reached = "launcher intent resolved to ${intent.component?.className}"
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<out Activity>
                var controller: ActivityController<out Activity> = Robolectric.buildActivity(cls, intent).setup()
                activity = controller.get()
                shown = controller
                reached = "${cls.simpleName} created"
                var agreed = false
                val end = System.currentTimeMillis() + seconds * 1000
                while (System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                    // A trampoline (deep links) hands on to the activity it starts.
                    val next = shadowOf(activity).nextStartedActivity
                    if (next?.component != null) {
                        @Suppress("UNCHECKED_CAST")
                        val nextCls = Class.forName(next.component!!.className) as Class<out Activity>
                        // A running single-task/single-top activity gets the intent itself (onNewIntent).
                        val current = activity!!
                        val reuse = nextCls == current.javaClass && !current.isFinishing &&
                            (next.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
                                app.packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)
                        if (reuse) {
                            controller.newIntent(next)
                        } else {
                            controller = Robolectric.buildActivity(nextCls, next).setup()
                            activity = controller.get()
                            reached = "${nextCls.simpleName} created"
                        }
                        shown = controller
                        if (nextCls.simpleName == until) break
                        continue
                    }
                    val destination = currentDestination(activity)
                    if (destination != null) reached = "${activity!!.javaClass.simpleName} at $destination"
                    if (destination == until) break
                    if (destination == "fragment_intro" && agree && !agreed) agreed = click(activity!!.window.decorView, AGREE)
                }
            } catch (t: Throwable) {
                error = t
            }
            ShadowLooper.idleMainLooper()
            val root = activity?.window?.decorView
            return Result(app, activity, reached, root?.let { texts(it) } ?: emptyList(), root?.let { screenshot(it) }, error, shown)
        }

        /** What a screen shows while its content loads. */
        const val LOADING = "読み込み中"

        /** The intro's agree button. */
        const val AGREE = "利用規約に同意して始める"

        /**
         * Device state of a phone: Google Play services and the Play Store are installed system apps, enabled, signed
         * with the certificate the Play services client library checks, at the version the client requires.
         */
        fun installPlayServices(app: Application) {
            val certs = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
                .apply { isAccessible = true }.get(null) as Array<*>
            val cert = ObjectWrapper.unwrap((certs[0] as com.google.android.gms.common.internal.zzaa).zzd()) as ByteArray
            for (name in listOf(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, GoogleApiAvailability.GOOGLE_PLAY_STORE_PACKAGE)) {
                shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                    packageName = name
                    @Suppress("DEPRECATION")
                    versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    @Suppress("DEPRECATION")
                    signatures = arrayOf(Signature(cert))
                    applicationInfo = ApplicationInfo().apply {
                        packageName = name
                        enabled = true
                        flags = ApplicationInfo.FLAG_SYSTEM
                    }
                })
            }
            // Its services do not run on this host: binding the advertising-id service fails, as the client allows for.
            shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        }

        /** Clicks the first Compose node showing [text] through its own click action; false if none shows. */
        fun click(view: View, text: String): Boolean {
            fun find(node: SemanticsNode): SemanticsNode? =
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
                else node.children.firstNotNullOfOrNull { find(it) }
            fun walk(v: View): Boolean {
                if (v is RootForTest) {
                    var node = find(v.semanticsOwner.unmergedRootSemanticsNode)
                    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                    val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action
                    if (action != null) {
                        action()
                        return true
                    }
                }
                return v is ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }
            }
            return walk(view)
        }

        /** Resource name of the nav host's current destination, if the activity hosts one. */
        fun currentDestination(activity: Activity?): String? {
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments ?: return null
            val host = fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return null
            val id = host.navController.currentDestination?.id ?: return null
            return activity.resources.getResourceEntryName(id)
        }

        fun texts(view: View): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                if (v is RootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode, out)
                if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        private fun collect(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            node.children.forEach { collect(it, out) }
        }

        fun screenshot(view: View): File? {
            if (view.width <= 0 || view.height <= 0) return null
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}

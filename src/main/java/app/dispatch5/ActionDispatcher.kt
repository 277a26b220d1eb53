/*
 * Runs one of many zero-argument actions, picked by the integer dispatch code and applied to
 * target after casting it to the type that branch expects. The branches include: unwinding the
 * activity stack back to an analytics screen, launching view-model tasks, building and restoring a
 * navigation controller, creating a SQLite helper, decoding an image with EXIF orientation and
 * sampling, and firing a RemoteAction intent. An instance keeps only its two constructor values,
 * so nothing carries over between calls, and each call re-reads the target. Unit is returned by
 * the branches that act only for their side effects.
 */
package app.dispatch5

import android.app.Activity
import android.app.RemoteAction
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.Page
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity
import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity
import app.activity.AnalyticsScreen
import app.activity.StackRootScreen
import app.article.ArticleDetailBase
import app.article.LaunchTask
import app.coroutines.FlowCollectorWrapper
import display.keys.CategoryDisplayId
import analytics.event.EventTransitionNone
import app.mainscreen.MainViewModel
import app.media.ui.ClearCacheCoroutine
import app.media.ui.MediaDetailViewModel
import app.media.ui.RefreshCollector
import app.media.ui.ScrollCollector
import app.screen.HeaderArticleList
import app.screen.MediaAdd
import app.screen.MediaDelete
import app.screen.MediaTimelinePage
import app.search.SearchNewsResultViewModel
import app.webview.WebViewViewModel
import java.io.File
import java.util.UUID
import kotlin.jvm.functions.Function0

/**
 * Each dispatch code must be paired with a target of the type its branch casts to; a mismatched
 * pair fails with ClassCastException at that cast. Any code outside 0 to 28 falls through to the
 * final else branch.
 */
class ActionDispatcher(
    val target: Any,
    val dispatch: Int,
) : Function0<Any?> {
    /**
     * The result type depends on the branch: a value for the lookup and factory codes, and Unit
     * for the action codes.
     */
    public override operator fun invoke(): Any? = when (this.dispatch) {
    // Code 0 returns the target unchanged, so the cast is the only work done.
    0 -> target as d2.c_2
    1 -> {
        val articleActivity = target as ArticleActivity
        val getActivityStackUseCase = articleActivity.getActivityStackUseCase
        val list = ArrayList<Activity>()
        // Entries whose get() yields null are skipped, so the list holds only live activities, in
        // the repository's order.
        for (reference in getActivityStackUseCase.activityStackRepository.activityReferences) {
            val stacked = reference.get()
            if (stacked != null) {
                list.add(stacked)
            }
        }
        // With no stack root, indexOf is -1 and coerceAtLeast(0) empties the sublist, so no
        // analytics screen is found. For [X(analytics), Root, Article], indexOf is 1 and the
        // search over [X] picks X.
        val indexOf = list.indexOfFirst { it is StackRootScreen }
        // Nearest screen with an analytics page below the stack root, searched from the end.
        val activity = list.subList(0, indexOf.coerceAtLeast(0)).lastOrNull { it is AnalyticsScreen }
        // Walking the reversed list finishes every activity above the found screen and stops at
        // it. For [X, Root, Y, Article], Article, Y and Root are finished, and X is left on top.
        if (activity != null) {
            val page: Page = (activity as AnalyticsScreen).getAnalyticsParameter()
            val analyticsService = articleActivity.analyticsService
            // The cast assumes the article UI state is an ArticleDetailBase; any other state
            // throws here, before the event is sent.
            val page2: Page = (articleActivity.getViewModel().uiState.value as ArticleDetailBase).toPage()
            val userAction = UserAction.Click
            val position = HeaderArticleList
            analyticsService.send(EventTransition(page2, page, position = position, userAction = userAction))
            for (activity2 in list.reversed()) {
                if (activity2 != activity) {
                    activity2.finish()
                } else {
                    break
                }
            }
        } else {
            // -1 is Activity.RESULT_OK, and the activity's own intent is handed back as the result
            // data.
            articleActivity.setResult(-1, articleActivity.intent)
            articleActivity.finish()
        }
        Unit
    }
    2 -> {
        val populateTimeline = target as n0.f_2
        // Passes the negation of y0 to z0.
        populateTimeline.z0.invoke(!populateTimeline.y0)
        Unit
    }
    3 -> {
        val backStackEntry = target as n8.j_2
        val entryImpl = backStackEntry.S
        // The two checks stop any access to the saved-state handle before the entry is created or
        // after it is destroyed; each case throws its own message.
        if (!entryImpl.c) {
            throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
        }
        if ((entryImpl.k as y5.u_2).w == y5.o_2.DESTROYED) {
            throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
        }
        (te.f_2.e(entryImpl.d as n8.j_2, (entryImpl.n as i30.u_2).getValue() as y5.u0_2, 4)
            .a(q8.b_2::class) as q8.b_2).b
    }
    4 -> {
        val areaRegionsActivity = target as AreaRegionsActivity
        val viewModel = areaRegionsActivity.viewModel
        // Codes 4, 5, 6, 7, 12, 22 and 24 share this pattern: the view model goes through
        // y5.n0_2.i, and x60.b0_2.w starts a task object built from that view model.
        x60.b0_2.w(y5.n0_2.i(viewModel), null, null, RefreshCollector(viewModel, null, 1), 3)
        Unit
    }
    5 -> {
        val mediaActivity = target as MediaActivity
        val viewModel = mediaActivity.viewModel
        x60.b0_2.w(y5.n0_2.i(viewModel), null, null, ClearCacheCoroutine(1, null, viewModel), 3)
        Unit
    }
    6 -> {
        val mediaListActivity = target as MediaListActivity
        val viewModel = mediaListActivity.viewModel
        x60.b0_2.w(y5.n0_2.i(viewModel), null, null, ScrollCollector(viewModel, null, 1), 3)
        Unit
    }
    7 -> {
        val mediaTimelineActivity = target as MediaTimelineActivity
        val mediaTimelineViewModel = mediaTimelineActivity.getViewModel()
        x60.b0_2.w(y5.n0_2.i(mediaTimelineViewModel), null, null, a70.u0_2(mediaTimelineViewModel, null, 8), 3)
        val analyticsService = mediaTimelineActivity.analyticsService
        val page = MediaTimelinePage(mediaTimelineActivity.getViewModel().mediaTitle)
        // The event's position comes from followState at the moment of the call: MediaAdd when not
        // yet following, MediaDelete when following.
        val position = if (!mediaTimelineActivity.getViewModel().followState.isFollowing.value) MediaAdd else MediaDelete
        val userAction = UserAction.Click
        val pageName = mediaTimelineActivity.getViewModel().mediaTitle
        analyticsService.send(EventTransitionNone(page, position, pageName, userAction, null))
        Unit
    }
    8 -> {
        val streamFlow = target as MediaDetailViewModel
        // Observes advertisements keyed by this media id and wraps the flow with variant 2; code
        // 25 does the same with a category id and variant 5.
        val flow = streamFlow.streamAdvertisementList.observeDisplay(CategoryDisplayId(streamFlow.mediaId))
        FlowCollectorWrapper(flow, 2)
    }
    // Code 9 returns the target with no cast at all.
    9 -> target
    10 -> {
        val databaseConfiguration = target as o9.g_2
        val copyFromAssetPath = databaseConfiguration.e
        val helper: SQLiteOpenHelper
        // When an asset path is set and v is true, the database path is resolved under
        // noBackupFilesDir. Otherwise the name e is passed through as it is.
        if (copyFromAssetPath != null && databaseConfiguration.v) {
            val resolve = File(databaseConfiguration.d.noBackupFilesDir, copyFromAssetPath)
            helper = o9.f_2(databaseConfiguration.d, resolve.absolutePath, jm.c_2(28), databaseConfiguration.i, databaseConfiguration.w)
        } else {
            val context = databaseConfiguration.d
            helper = o9.f_2(context, databaseConfiguration.e, jm.c_2(28), databaseConfiguration.i, databaseConfiguration.w)
        }
        // Write-ahead logging is set from R on the helper before it is returned, so callers
        // receive it already configured.
        helper.setWriteAheadLoggingEnabled(databaseConfiguration.R)
        helper
    }
    11 -> {
        val authActivity = target as AuthActivity
        authActivity.finish()
        Unit
    }
    12 -> {
        val mainViewModel = target as MainViewModel
        x60.b0_2.w(y5.n0_2.i(mainViewModel), null, null, LaunchTask(mainViewModel, null, 6), 3)
        Unit
    }
    // Codes 13 to 16 hold no logic of their own: they cast the target and delegate to it or to a
    // helper.
    13 -> target as i3.g_2
    14 -> {
        val textFieldState = target as p0.m0_2
        textFieldState.d()
    }
    15 -> {
        val scrollState = target as d0.r2_2
        p0.d1_2(scrollState, 0.0f)
    }
    16 -> {
        val source = target as v3.k_2
        v3.j_2(source.c())
    }
    17 -> {
        val navHostFragment = target as NavHostFragment
        // Throws if q() returns null, because the controller needs a context.
        val context = navHostFragment.q()
            ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val navHostController = n8.a0_2(context)
        val navController = navHostController.b
        val lifecycleObserver = navController.q
        val navigatorProvider = navController.r
        // This block runs only when the stored owner differs from this fragment, so a repeat call
        // with the same fragment leaves the observer wiring untouched.
        if (navHostFragment != navController.m_2) {
            val previousOwner = navController.m_2
            if (previousOwner != null) {
                previousOwner.k()?.f1(lifecycleObserver)
            }
            navController.m_2 = navHostFragment
            navHostFragment.A0.O0(lifecycleObserver)
        }
        val viewModelStore = navHostFragment.g()
        // The store may only change while f is empty; otherwise the thrown message requires that
        // it be set before the graph.
        if (navController.n != tj.b_2.A(viewModelStore)) {
            if (!navController.f.isEmpty()) {
                throw IllegalStateException("ViewModelStore should be set before setGraph call")
            }
            navController.n = tj.b_2.A(viewModelStore)
        }
        navigatorProvider.a(p8.d_2(navHostFragment.T(), navHostFragment.p()))
        val containerId = navHostFragment.j0
        // Container ids 0 and -1 (View.NO_ID) fall back to the layout's
        // nav_host_fragment_container id.
        val j = if (containerId == 0 || containerId == -1) com.ixvano.android.dmenunews.R.id.nav_host_fragment_container else containerId
        navigatorProvider.a(p8.f_2(navHostFragment.T(), navHostFragment.p(), j))
        // Saved controller state is restored only when this key returns a bundle. The class loader
        // is set first so that parcelables inside it can be read.
        val bundle = (navHostFragment.E0.i as dg.a_2).s("android-support-nav:fragment:navControllerState")
        if (bundle != null) {
            bundle.setClassLoader(context.classLoader)
            val backStackStates = navController.l_2
            navController.d = if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                qj.m.x("android-support-nav:controller:navigatorState", bundle)
            } else {
                null
            }
            navController.e = if (bundle.containsKey("android-support-nav:controller:backStack")) {
                qj.m.y("android-support-nav:controller:backStack", bundle).toTypedArray()
            } else {
                null
            }
            backStackStates.clear()
            // Destination ids and back-stack ids are paired by index, and an empty id string is
            // stored as null. With [5, 9] and ["a", ""], the result is 5 to "a" and 9 to null. The
            // string list must be at least as long as the int array.
            if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                && bundle.containsKey("android-support-nav:controller:backStackIds")
            ) {
                val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    ?: qj.n_2.G("android-support-nav:controller:backStackDestIds")
                val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    ?: qj.n_2.G("android-support-nav:controller:backStackIds")
                var i = 0
                for (element in intArray) {
                    navController.k.put(element, if (stringArrayList.get(i) != "") stringArrayList.get(i) else null)
                    i++
                }
            }
            if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                val stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    ?: qj.n_2.G("android-support-nav:controller:backStackStates")
                // Each listed name is restored only if its prefixed entry exists. Its saved states
                // are rebuilt into a deque in their stored order.
                for (str in stringArrayList2) {
                    if (qj.m.p("android-support-nav:controller:backStackStates:" + str, bundle)) {
                        val list = qj.m.y("android-support-nav:controller:backStackStates:" + str, bundle)
                        val ad = ArrayDeque<n8.k_2>(list.size)
                        for (next2 in list) {
                            ad.addLast(n8.k_2(next2))
                        }
                        backStackStates.put(str, ad)
                    }
                }
            }
            // Reading with defaults false and then true tells a missing key from a stored false:
            // only a missing key gives false then true, which yields null. The elvis on the next
            // assignment turns both the missing and the false cases into false.
            val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
            val savedDeepLinkHandled: Boolean? =
                if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                    null
                } else {
                    deepLinkHandled
                }
            navHostController.e = savedDeepLinkHandled ?: false
        }
        (navHostFragment.E0.i as dg.a_2).T("android-support-nav:fragment:navControllerState", a6.a_2(navHostController, 2))
        // A graph id from saved state replaces L0. A nonzero L0 sets the graph with null
        // arguments; otherwise the fragment arguments supply the graph id and start arguments, and
        // an id of 0 sets no graph.
        val bundle2 = (navHostFragment.E0.i as dg.a_2).s("android-support-nav:fragment:graphId")
        if (bundle2 != null) {
            navHostFragment.L0 = bundle2.getInt("android-support-nav:fragment:graphId")
        }
        (navHostFragment.E0.i as dg.a_2).T("android-support-nav:fragment:graphId", a6.a_2(navHostFragment, 3))
        val i3 = navHostFragment.L0
        if (i3 != 0) {
            navController.p((navHostController.h.getValue() as n8.b0_2).b(i3), null)
        } else {
            val arguments = navHostFragment.Q
            val graphId = if (arguments != null) arguments.getInt("android-support-nav:fragment:graphId") else 0
            val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
            if (graphId != 0) {
                navController.p((navHostController.h.getValue() as n8.b0_2).b(graphId), startDestinationArgs)
            }
        }
        navHostController
    }
    18 -> {
        val iVar = target as pa.i_2
        iVar.c0.getValue() as za.i_2
    }
    19 -> {
        target as pm.j1_2
        // Code 19 uses the target only for the cast, and each call returns a new random UUID
        // string.
        UUID.randomUUID().toString()
    }
    20 -> {
        val mVar = target as n8.m
        // Code 20 runs the target as a callback and discards its result.
        mVar.invoke()
        Unit
    }
    21 -> {
        val decoder = target as qa.d_2
        val options = BitmapFactory.Options()
        val imageOptions = decoder.b
        val imageSource = decoder.a
        // Read errors are recorded in exceptionCatchingSource.i instead of propagating. The field
        // is checked after each read pass and rethrown, so a failed read is not mistaken for a
        // null bitmap.
        val exceptionCatchingSource = n80.v_2(imageSource.f())
        val safeSource = tj.b_2.q(exceptionCatchingSource)
        // First pass only reads the bounds, from a peeked copy of the source.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(i80.x_2(tj.b_2.q(i80.v_2(safeSource))), null, options)
        val boundsException = exceptionCatchingSource.i as Exception?
        if (boundsException != null) {
            throw boundsException
        }
        options.inJustDecodeBounds = false
        val mimeType = options.outMimeType
        val policyOrdinal = decoder.d.ordinal
        // Ordinal 0 skips EXIF. Ordinal 1 reads it only for MIME types in qa.k_2.a, and a null
        // type counts as unlisted. Ordinal 2 always reads it.
        val exifData = if (policyOrdinal == 0) {
            qa.g_2.c
        } else if (policyOrdinal == 1 && (mimeType == null || !qa.k_2.a.contains(mimeType))) {
            qa.g_2.c
        } else if (policyOrdinal == 1 || policyOrdinal == 2) {
            val exifInterface = q5.g_2(qa.h_2(i80.x_2(tj.b_2.q(i80.v_2(safeSource)))))
            val orientation = exifInterface.c()
            // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; the rotation follows the
            // standard table. Orientation 7 gives flipped = true and 90 degrees.
            val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
            val degrees = when (exifInterface.c()) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            qa.g_2(flipped, degrees)
        } else {
            throw NoWhenBranchMatchedException()
        }
        val rotationDegrees = exifData.b
        val isFlipped = exifData.a
        val exifException = exceptionCatchingSource.i as Exception?
        if (exifException != null) {
            throw exifException
        }
        options.inMutable = false
        val colorSpace = imageOptions.c
        val context = imageOptions.a
        val size = imageOptions.d
        if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = imageOptions.h
        var config = imageOptions.b
        // The image is redrawn later through a software Canvas when it is flipped or rotated, so
        // an unset or HARDWARE config becomes ARGB_8888.
        if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // When g is set, an ARGB_8888 JPEG is decoded as RGB_565, since JPEG carries no alpha.
        if (imageOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        // A source decoded as RGBA_F16 keeps that config unless HARDWARE was requested.
        options.inPreferredConfig =
            if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
        val metadata = imageSource.b()
        // For the c size with density metadata, BitmapFactory scales from the source density to
        // the screen density with no sampling.
        if (metadata is qa.n_2 && size == ab.h_2.c) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.X
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (options.outWidth > 0 && options.outHeight > 0) {
            // Width and height swap for 90 and 270 degrees, because the target size applies to the
            // rotated image.
            val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) options.outWidth else options.outHeight
            val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) options.outHeight else options.outWidth
            val scale = imageOptions.e
            val dstWidth = if (size == ab.h_2.c) srcWidth else db.f_2.e(size.a, scale)
            val dstHeight = if (size == ab.h_2.c) srcHeight else db.f_2.e(size.b, scale)
            // highestOneBit rounds each ratio down to a power of two. For a 4000x3000 source and a
            // 1000x1000 target, the values are 4 and 2; ordinal 0 takes the minimum, 2, and
            // ordinal 1 takes the maximum, 4.
            val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
            val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
            var sampleSize = when (scale.ordinal) {
                0 -> Math.min(widthSampleSize, heightSampleSize)
                1 -> Math.max(widthSampleSize, heightSampleSize)
                else -> throw NoWhenBranchMatchedException()
            }
            // A source smaller than the target gives a ratio of 0, which is raised to 1.
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize
            val widthScale = dstWidth / (srcWidth / sampleSize.toDouble())
            val heightScale = dstHeight / (srcHeight / sampleSize.toDouble())
            // Continuing the example: at sample 2, the scales are 0.5 and 0.667, and ordinal 0
            // takes 0.667, giving about 1333x1000. At sample 4, the scales are 1.0 and 1.333, and
            // ordinal 1 takes 1.0, giving 1000x750 with no scaling.
            var scaleFactor = when (scale.ordinal) {
                0 -> Math.max(widthScale, heightScale)
                1 -> Math.min(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
            }
            // When f is set, scale factors above 1.0 are capped, so the image is never enlarged.
            if (imageOptions.f && scaleFactor > 1.0) {
                scaleFactor = 1.0
            }
            val unscaled = scaleFactor == 1.0
            options.inScaled = !unscaled
            if (!unscaled) {
                if (scaleFactor > 1.0) {
                    // The factor is expressed as the ratio inTargetDensity/inDensity, with
                    // Int.MAX_VALUE as the larger side to keep the ratio precise.
                    options.inDensity = z30.c_2.a(Int.MAX_VALUE / scaleFactor)
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = z30.c_2.a(Int.MAX_VALUE * scaleFactor)
                }
            }
        } else {
            options.inSampleSize = 1
            options.inScaled = false
        }
        // The use block closes the source after this second, full decode.
        var bitmap = safeSource.use { BitmapFactory.decodeStream(i80.x_2(it), null, options) }
        val decodeException = exceptionCatchingSource.i as Exception?
        if (decodeException != null) {
            throw decodeException
        }
        if (bitmap == null) {
            throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        // Setting the bitmap to the screen density keeps the drawable from scaling it again.
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (isFlipped || rotationDegrees > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (isFlipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotationDegrees > 0) {
                matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
            }
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rect)
            // Rotating about the centre can move the bounds off the origin. A 200x100 bitmap
            // turned 90 degrees maps to left 50, top -50, so it is translated by (-50, 50).
            if (rect.left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }
            val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, qa.j_2.a)
            bitmap.recycle()
            bitmap = transformed
        }
        val drawable = BitmapDrawable(context.resources, bitmap)
        // The flag is true whenever the bitmap was sampled down or density-scaled.
        qa.f_2(drawable, options.inSampleSize > 1 || options.inScaled)
    }
    22 -> {
        val webViewViewModel = target as WebViewViewModel
        x60.b0_2.w(y5.n0_2.i(webViewViewModel), null, null, LaunchTask(webViewViewModel, null, 18), 3)
        Unit
    }
    23 -> {
        val withCache = target as s3.b_2
        // The value from i is passed to d.b only when it differs from this constant and d2.e_2.e
        // rejects it; otherwise the branch yields null.
        if ((withCache.i.getValue() as d2.e_2).a != 9205357640488583168L
            && !d2.e_2.e((withCache.i.getValue() as d2.e_2).a)
        ) {
            withCache.d.b((withCache.i.getValue() as d2.e_2).a)
        } else {
            null
        }
    }
    24 -> {
        val searchNewsResultActivity = target as SearchNewsResultActivity
        val viewModel = searchNewsResultActivity.getViewModel()
        x60.b0_2.w(y5.n0_2.i(viewModel), null, null, a70.u0_2(viewModel, null, 15), 3)
        Unit
    }
    25 -> {
        val mvi = target as SearchNewsResultViewModel
        val flow = mvi.streamAdvertisementList.observeDisplay(CategoryDisplayId(mvi.categoryId))
        FlowCollectorWrapper(flow, 5)
    }
    26 -> {
        val d2 = target as w0.d_2
        d2.N()
    }
    27 -> {
        val closeable = target as s0.g_2
        closeable.close()
        Unit
    }
    28 -> {
        val pendingIntent = (target as RemoteAction).actionIntent
        // On API 34 and above the intent goes through u0.n_2.a; below that, send() is called
        // directly.
        if (Build.VERSION.SDK_INT >= 34) {
            u0.n_2.a(pendingIntent)
        } else {
            pendingIntent.send()
        }
        Unit
    }
    else -> {
        val holder = target as u1.b_2
        // Throws IllegalArgumentException when holder.v is null; otherwise the holder and its
        // value are passed to holder.d.d.
        holder.d.d(holder, holder.v ?: throw IllegalArgumentException("Value should be initialized"))
    }
    }
}

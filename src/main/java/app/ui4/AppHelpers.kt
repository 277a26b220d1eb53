/*
 * Gathers unrelated helpers behind one abstract base: subclasses supply suspend hooks for URIs,
 * links, launch and page data, while the companion object holds static utilities. Those utilities
 * cover type descriptors built from argument lists and annotations, a cached vector search icon,
 * text-unit packing, logging, database migration and direct-boot checks, user-data payloads read
 * from SEI buffers, and several Compose screens and list helpers. The type helpers share one
 * argument layout: context receivers first, then an optional extension receiver, then parameters,
 * with the return type last. createFunctionType writes that layout and the getters read it back.
 * Shared state is limited to the cached icon and the lazily filled session repository.
 */
package app.ui4

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Parcel
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.InputEvent
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DirectBootUsageException
import app.region2.AreaRegion
import area.AreaRegionScreenBody
import area.AreaRegionSearchField
import area.CurrentLocationLabel
import button.ActionButton
import button.actionButtonColors
import c60.b0_2
import c60.v0_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.pal.e8_2
import com.google.firebase.FirebaseApp
import com.ixvano.android.dmenunews.R
import ads.source.types.Article
import ads.source.types.ArticleDetail
import e50.g_2
import image.RemoteImage
import intro.IntroContent
import j40.o_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.ui.common.c_2
import m40.m0_2
import app.core2.i_2
import r40.b_2
import session.SessionComponent
import session.SessionComponentImpl
import session.SharedSessionRepository
import theme.LocalAnalytics
import theme.LocalAppColors
import theme.LocalAppTypography
import y50.v_2

abstract class AppHelpers {

    /**
     * Open so a subclass can change how the overridden set is applied; the default hands the whole
     * collection to member.y0 unchanged.
     */
    open fun setOverriddenDescriptors(member: m40.d_2, overridden: Collection<m40.d_2>) {
        member.y0(overridden)
    }

    abstract suspend fun handleUriInput(topic: Uri, kClass: InputEvent): Any?

    abstract suspend fun requestLaunchData(kType: y8.f_2): Any?

    abstract suspend fun handleUri(uri: Uri): Any?

    abstract suspend fun resolveLink(type: y8.g_2): Any?

    abstract suspend fun fetchPageData(audioFile: y8.h_2): Any?

    abstract fun onMemberAdded(classDescriptor: m40.d_2)

    abstract fun onMemberOverride(klass: m40.d_2, member: m40.d_2)

    abstract suspend fun loadListingsSync(notifyType: y8.a_2): Any?

    abstract suspend fun prepareData(): Any?

    companion object {

        // Cache for getSearchIcon, null until the first call builds the vector, after which that
        // same instance is returned. Because it is a public @JvmField, anything that assigns it
        // changes what later calls return.
        @JvmField
        var searchIcon: ImageVector? = null

        // Filled on the first refreshSharedSession call that reaches the Firebase component; being
        // lateinit, it is read only after the isInitialized check.
        lateinit var sharedSessionRepository: SharedSessionRepository

        // Returns the argument at the index equal to the context-receiver count, since context
        // receivers come first; with none the index is 0. It answers only when the type carries
        // the o_2.p annotation, otherwise null. Example: two context receivers put the extension
        // receiver at index 2.
        @JvmStatic
        fun findExtensionReceiverType(type: b0_2): b0_2? {
            hasExtensionReceiver(type)
            if (type.getAnnotations().q(o_2.p) != null) {
                val index = getAnnotationIntValue(type)
                return (type.M()[index] as v0_2).b()
            }
            return null
        }

        @JvmStatic
        fun getSearchIcon(): ImageVector {
            // Built once and reused; a later call returns the cached vector without rebuilding the
            // path.
            val cachedIcon = searchIcon
            if (cachedIcon != null) {
                return cachedIcon
            }
            // Coordinates below are in this 24 by 24 viewport, so the icon scales to whatever size
            // it is drawn at; autoMirror false keeps it unflipped in right-to-left layouts.
            val builder = ImageVector.Builder(
                name = "Filled.Search",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            )
            // Two closed subpaths: the first traces the outer outline from 15.5, 14 out to 20.49,
            // 19, the second an inner circle centred at 9.5, 9.5 with radius 4.5.
            val pathNodes = ArrayList<PathNode>(32)
            pathNodes.add(PathNode.MoveTo(15.5f, 14f))
            pathNodes.add(PathNode.RelativeHorizontalTo(-0.79f))
            pathNodes.add(PathNode.RelativeLineTo(-0.28f, -0.27f))
            pathNodes.add(PathNode.CurveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f))
            pathNodes.add(PathNode.CurveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f))
            pathNodes.add(PathNode.ReflectiveCurveTo(3f, 5.91f, 3f, 9.5f))
            pathNodes.add(PathNode.ReflectiveCurveTo(5.91f, 16f, 9.5f, 16f))
            pathNodes.add(PathNode.RelativeCurveTo(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f))
            pathNodes.add(PathNode.RelativeLineTo(0.27f, 0.28f))
            pathNodes.add(PathNode.RelativeVerticalTo(0.79f))
            pathNodes.add(PathNode.RelativeLineTo(5f, 4.99f))
            pathNodes.add(PathNode.LineTo(20.49f, 19f))
            pathNodes.add(PathNode.RelativeLineTo(-4.99f, -5f))
            pathNodes.add(PathNode.Close)
            pathNodes.add(PathNode.MoveTo(9.5f, 14f))
            pathNodes.add(PathNode.CurveTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f))
            pathNodes.add(PathNode.ReflectiveCurveTo(7.01f, 5f, 9.5f, 5f))
            pathNodes.add(PathNode.ReflectiveCurveTo(14f, 7.01f, 14f, 9.5f))
            pathNodes.add(PathNode.ReflectiveCurveTo(11.99f, 14f, 9.5f, 14f))
            pathNodes.add(PathNode.Close)
            // Both subpaths share this one path and its black fill.
            builder.addPath(pathData = pathNodes, fill = SolidColor(Color.Black))
            val icon = builder.build()
            searchIcon = icon
            return icon
        }

        // Packs the value as a Float with 4294967296, which is 1 shl 32, in the high word.
        // Example: 2.0 becomes 0x1_4000_0000, since 2.0f has raw bits 0x40000000.
        @JvmStatic
        fun doubleToSp(value: Double): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        // Uses the same packing as doubleToSp; the Int converts to Float first, so values above
        // 2^24 may round. Example: 16 gives 0x1_4180_0000.
        @JvmStatic
        fun intToSp(value: Int): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        // Chooses a class lookup for a container by trying cases in order: const property in an
        // interface, const moved from an interface companion, member of an interface companion
        // object, then any v_2 container with a g_2 source. The first case that applies returns;
        // when none does, the result is null.
        @JvmStatic
        fun findKotlinClassForContainer(
            container: e8_2,
            isConst: Boolean,
            isInterface: Boolean,
            isMovedFromInterfaceCompanion: Boolean?,
            moveToJava: Boolean,
            kotlinClassFinder: i_2,
            jvmMetadataVersion: k50.f_2,
        ): b_2? {
            val interfaceKind = g50.i_2.INTERFACE
            if (isConst) {
                if (isMovedFromInterfaceCompanion == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                // For an interface container the lookup goes to its nested DefaultImpls class,
                // built from the container's class id.
                if (container is y50.u_2 && container.h == interfaceKind) {
                    return c_2.F(kotlinClassFinder, container.g.d(l50.e_2.e("DefaultImpls")), jvmMetadataVersion)
                }
                if (isMovedFromInterfaceCompanion && container is v_2) {
                    val facadeClassName = (container.d as? g_2)?.e
                    if (facadeClassName != null) {
                        // Facade names use slashes; turning them into dots gives a dotted name,
                        // for example a/b/C becomes a.b.C, whose parent and short name form the
                        // class id that is looked up.
                        val fqName = l50.c_2(facadeClassName.d().replace('/', '.'))
                        return c_2.F(kotlinClassFinder, l50.b_2(fqName.b(), fqName.a.f()), jvmMetadataVersion)
                    }
                }
            }
            if (isInterface && container is y50.u_2 && container.h == g50.i_2.COMPANION_OBJECT) {
                val outerClass = container.f
                if (outerClass != null) {
                    val outerKind = outerClass.h
                    // Classes and enum classes always return the outer class here, interfaces and
                    // annotation classes only when moveToJava is set; the result comes from
                    // outerClass.d only when that is an e50.o_2, otherwise null.
                    if (outerKind == g50.i_2.CLASS || outerKind == g50.i_2.ENUM_CLASS ||
                        moveToJava && (outerKind == interfaceKind || outerKind == g50.i_2.ANNOTATION_CLASS)
                    ) {
                        return (outerClass.d as? e50.o_2)?.d
                    }
                }
            }
            if (container is v_2) {
                val source = container.d
                if (source is g_2) {
                    // A class already held by the source in i is preferred; only when it is null
                    // does the finder look up the source's own id.
                    return source.i ?: c_2.F(kotlinClassFinder, source.c(), jvmMetadataVersion)
                }
            }
            return null
        }

        // Returns the plain parameters by skipping the context receivers and extension receiver at
        // the front and the return type at the end. Example: six arguments with two context
        // receivers and a receiver give subList(3, 5), so two parameters.
        @JvmStatic
        fun getValueParameters(type: b0_2): List<v0_2> {
            hasExtensionReceiver(type)
            val arguments = type.M()
            val contextReceiverCount = getAnnotationIntValue(type)
            // The receiver slot counts only when hasExtensionReceiver holds and the o_2.p
            // annotation is also present.
            val receiverCount = if (hasExtensionReceiver(type) && type.getAnnotations().q(o_2.p) != null) 1 else 0
            return arguments.subList(receiverCount + contextReceiverCount, arguments.size - 1)
        }

        // True when the type's descriptor exists and classKindOf maps it to k40.g_2.c or
        // k40.j_2.c; a null descriptor or any other kind gives false.
        @JvmStatic
        fun hasExtensionReceiver(type: b0_2): Boolean {
            val descriptor = type.c0().m()
            if (descriptor != null) {
                val kind = classKindOf(descriptor)
                if (kind == k40.g_2.c || kind == k40.j_2.c) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasNoOwner(descriptor: m0_2): Boolean {
            return descriptor.b() == null
        }

        // Covers the seven Unicode punctuation categories and no others, so symbols are excluded.
        // Example: '-' is DASH_PUNCTUATION and matches, while '$' is CURRENCY_SYMBOL and does not.
        @JvmStatic
        fun isPunctuationType(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() ||
                type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        // Narrower than hasExtensionReceiver: only the k40.j_2.c kind counts, and a null
        // descriptor gives false.
        @JvmStatic
        fun isSuspendFunctionType(type: b0_2): Boolean {
            val descriptor = type.c0().m()
            return (if (descriptor != null) classKindOf(descriptor) else null) == k40.j_2.c
        }

        // Writes with an empty tag; the message is the calling class's simple name and method,
        // followed by all messages joined with commas.
        @JvmStatic
        fun logWithLevel(level: Int, vararg messages: String) {
            // Only levels 1 to 5 are accepted; any other value throws before anything is logged.
            val priority = when (level) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw NullPointerException()
            }
            // Only the highest priority is written to the log.
            if (5 <= priority) {
                val stackTrace = Thread.currentThread().stackTrace
                val length = stackTrace.size
                var index = 0
                var inHelperFrames = false
                // Skip the frames of this class to find its caller.
                while (index < length) {
                    // The walk stops at the first frame that follows a run of AppHelpers frames.
                    // Example: with frames Thread, AppHelpers, Caller, the Thread frame leaves the
                    // flag false, AppHelpers sets it, and Caller breaks the loop at index 2.
                    val isHelperFrame = stackTrace[index].className == AppHelpers::class.java.name
                    if (inHelperFrames && !isHelperFrame) {
                        break
                    }
                    index++
                    inHelperFrames = isHelperFrame
                }
                // If no frame follows the helpers, the last frame is used so the index stays in
                // range.
                val caller = stackTrace[if (index >= length) length - 1 else index]
                // The regex strips everything up to the last dot, so app.ui4.Feed becomes Feed.
                val message = caller.className.replace(Regex(".*\\."), "") + "." + caller.methodName + " " +
                    messages.joinToString(", ")
                // Given the check above, only level 5 reaches this point, so Log.e is the branch
                // that runs.
                when (level) {
                    1 -> Log.v("", message)
                    2 -> Log.d("", message)
                    3 -> Log.i("", message)
                    4 -> Log.w("", message)
                    else -> Log.e("", message)
                }
            }
        }

        // Moves the database file, and every companion file named by the suffixes in da.n_2.b,
        // from the default database directory into noBackupFilesDir, but only when the default
        // database file exists.
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                ca.x_2.e().a(da.n_2.a, "Migrating WorkDatabase to the no-backup directory")
                val defaultDatabasePath = context.getDatabasePath("androidx.work.workdb")
                val noBackupDatabasePath = File(context.noBackupFilesDir, "androidx.work.workdb")
                // associate keeps insertion order and the plus appends the main file pair last, so
                // the suffix files move before the database itself.
                val migrationPaths = da.n_2.b.associate {
                    File(defaultDatabasePath.path + it) to File(noBackupDatabasePath.path + it)
                } + (defaultDatabasePath to noBackupDatabasePath)
                for ((source, destination) in migrationPaths) {
                    // Missing sources are skipped; when the destination already exists, a warning
                    // is logged and the rename is still attempted over it.
                    if (source.exists()) {
                        if (destination.exists()) {
                            ca.x_2.e().h(da.n_2.a, "Over-writing contents of $destination")
                        }
                        // renameTo reports failure by returning false rather than throwing, so a
                        // failed move is only logged and the loop continues with the next file.
                        val message = if (source.renameTo(destination)) {
                            "Migrated " + source + "to " + destination
                        } else {
                            "Renaming $source to $destination failed"
                        }
                        ca.x_2.e().a(da.n_2.a, message)
                    }
                }
            }
        }

        // Any exception, including one from FirebaseApp.getInstance when Firebase is not set up,
        // is swallowed, so callers get no signal; the repository then stays uninitialised and the
        // next call tries again.
        @JvmStatic
        fun refreshSharedSession() {
            try {
                if (!::sharedSessionRepository.isInitialized) {
                    val component = FirebaseApp.getInstance().get(SessionComponent::class.java) as SessionComponentImpl
                    sharedSessionRepository = component.sharedSessionRepositoryProvider.get()
                }
                if (sharedSessionRepository.needsRefresh) {
                    sharedSessionRepository.refresh()
                }
            } catch (e: Exception) {
                // Refresh failures are ignored.
            }
        }

        @JvmStatic
        fun packTextUnit(value: Float, unitType: Long): Long {
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        // Wires a lazy list state to two helpers: one reacts to item-count changes, the other
        // collects scroll progress and reports it through onIncreaseScroll.
        @Composable
        @JvmStatic
        fun rememberIncreasingScrollState(onIncreaseScroll: (Int) -> Unit): LazyListState {
            val listState = rememberLazyListState()
            val density = LocalDensity.current
            val seenItems = remember { mutableStateOf(w.o0_2(0)) }
            val scrolledDistance = remember { mutableIntStateOf(0) }
            val previousItemCount = remember { mutableIntStateOf(0) }
            // derivedStateOf makes readers recompose only when the total item count changes, not
            // on every layout pass.
            val itemCount = remember { derivedStateOf { listState.layoutInfo.totalItemsCount } }
            // The collector reads the latest callback through this state, so a new lambda takes
            // effect without restarting the effect.
            val currentOnIncreaseScroll = rememberUpdatedState(onIncreaseScroll)
            // Keyed on the count, so the effect is disposed and re-run each time the count
            // changes, receiving the previous count and the shared counters.
            DisposableEffect(itemCount.value) {
                onItemCountChanged(itemCount, previousItemCount, seenItems, scrolledDistance)
            }
            // The Unit key launches the collector once for the composition's lifetime; the shared
            // mutable states let it and the count effect see each other's updates.
            LaunchedEffect(Unit) {
                collectScrollIncrease(listState, seenItems, density, scrolledDistance, currentOnIncreaseScroll)
            }
            return listState
        }

        // Reports the whole value as a full replacement starting at offset 0, with both selection
        // ends taken from value.b.
        @JvmStatic
        fun toExtractedText(value: n3.r_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.e
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // -1 reports the whole text as changed.
            extractedText.partialStartOffset = -1
            val selection = value.b
            extractedText.selectionStart = i3.n0_2.f(selection)
            extractedText.selectionEnd = i3.n0_2.e(selection)
            // The single-line flag is set only when the text contains no newline. Example: ab\ncd
            // gets flags 0, while abcd gets FLAG_SINGLE_LINE.
            extractedText.flags = if (!value.a.e.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

        // Only wraps the code in a descriptive string and does no parsing. Example: #ff0000 gives
        // HtmlColor(colorCode=#ff0000).
        @JvmStatic
        fun toHtmlColorString(colorCode: String): String {
            return "HtmlColor(colorCode=$colorCode)"
        }

        // Returns either the given exception or a DirectBootUsageException wrapping it. It first
        // reads a per-user system property through reflection; any failure there is attached to
        // the exception as suppressed and treated as unavailable storage.
        @JvmStatic
        fun wrapDirectBootException(parentDirPath: String?, exception: FileNotFoundException): Exception {
            var isCeStorageAvailable = false
            try {
                val getProperty = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java, String::class.java)
                // The user id is the first int the current user handle writes into the parcel; if
                // that fails, the code logs and falls back to 0.
                val userId = try {
                    val parcel = Parcel.obtain()
                    Process.myUserHandle().writeToParcel(parcel, 0)
                    parcel.setDataPosition(0)
                    parcel.readInt()
                } catch (e: Throwable) {
                    Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.")
                    0
                }
                // The property defaults to false when absent, and only the exact string true
                // counts as available.
                val value = getProperty.invoke(null, "sys.user.$userId.ce_available", "false") as String
                isCeStorageAvailable = value == "true"
            } catch (e: Throwable) {
                exception.addSuppressed(e)
            }
            // Available storage, or no directory to test, means nothing more is checked and the
            // original exception is returned.
            if (isCeStorageAvailable || parentDirPath == null) {
                return exception
            }
            // A file that cannot be created beside the data shows that storage is still locked.
            val testFile = File(parentDirPath, "siblingTestFile.txt")
            // A leftover test file is removed first, so that createNewFile tests creation rather
            // than finding the file already present.
            if (testFile.exists()) {
                testFile.delete()
            }
            try {
                // Only an IOException selects the wrapped exception; a false return from
                // createNewFile falls through to returning the original one.
                testFile.createNewFile()
            } catch (e: IOException) {
                return DirectBootUsageException(exception)
            } finally {
                // The test file is deleted on every path, including after a successful creation.
                testFile.delete()
            }
            return exception
        }

        // Draws one row for a region: the name fills the free width, an arrow icon trails it, and
        // a divider sits underneath. A click anywhere in the column passes the region to
        // onClickAreaRegion.
        @Composable
        @JvmStatic
        fun AreaRegionItem(
            areaRegion: AreaRegion,
            onClickAreaRegion: (AreaRegion) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Column(
                modifier = modifier
                    .clickable { onClickAreaRegion(areaRegion) }
                    .background(color = LocalAppColors.current.backgroundColor, shape = RectangleShape)
                    .fillMaxWidth(),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                            .fillMaxWidth(),
                    ) {
                        // weight(1f) gives the text all the width left over by the icon, so long
                        // names wrap instead of pushing the arrow off the row.
                        Text(
                            text = areaRegion.name,
                            modifier = Modifier.weight(1f, fill = true),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.listItem,
                        )
                        // A null contentDescription marks the arrow as decorative for
                        // accessibility services.
                        Icon(
                            painter = painterResource(R.drawable.ic_about_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                    }
                }
                HorizontalDivider()
            }
        }

        // Only wraps the body in a Surface and fetches analytics. The callbacks are passed
        // positionally, so their order must match AreaRegionScreenBody's parameters, which differ
        // from this function's own order.
        @Composable
        @JvmStatic
        fun AreaRegionContent(
            areaRegionState: State<*>,
            onClickRetry: () -> Unit,
            onClickAddedUserTab: () -> Unit,
            onClickSearchAreaRegion: () -> Unit,
            onClickCurrentLocation: () -> Unit,
            onClickAreaRegion: (AreaRegion) -> Unit,
            modifier: Modifier,
        ) {
            val analytics = LocalAnalytics.current
            Surface(modifier = modifier) {
                AreaRegionScreenBody(
                    areaRegionState,
                    analytics,
                    onClickSearchAreaRegion,
                    onClickCurrentLocation,
                    onClickAreaRegion,
                    onClickRetry,
                    onClickAddedUserTab,
                )
            }
        }

        // Lays out the publish date and time at the start, with the provider logo pushed to the
        // end by a weighted spacer.
        @Composable
        @JvmStatic
        fun DetailPublishInfo(detail: ArticleDetail, modifier: Modifier, onClickCpLogo: () -> Unit) {
            val publishInfo = detail.content.publishInfo
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                // publishedAtSeconds is in seconds while SimpleDateFormat takes milliseconds.
                // Example: 90 seconds becomes 90000 ms.
                val publishedAtMillis = TimeUnit.SECONDS.toMillis(publishInfo.publishedAtSeconds)
                // The Japanese locale makes (E) print the Japanese day-of-week name; the time zone
                // is the device default.
                val locale = Locale.JAPANESE
                Text(
                    text = SimpleDateFormat("yyyy/M/d(E)", locale).format(publishedAtMillis),
                    modifier = Modifier.alignByBaseline(),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.dateLabel,
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = SimpleDateFormat("HH:mm", locale).format(publishedAtMillis),
                    modifier = Modifier.alignByBaseline(),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.dateLabel,
                )
                Spacer(modifier = Modifier.weight(1f))
                val logo = detail.content.provider.logo
                // Example: a 120 by 40 logo gives a width of 120 / 40 * 18 = 54, so it is drawn at
                // 54 by 18 dp.
                val logoHeight = 18f
                // Keeps the logo's aspect ratio at a fixed height.
                val logoWidth = logo?.width!!.toFloat() / logo?.height!! * logoHeight
                RemoteImage(
                    logo?.url,
                    ab.g_2.FIT,
                    Modifier
                        .size(logoWidth.dp, logoHeight.dp)
                        .clickable { onClickCpLogo() },
                    true,
                )
            }
        }

        // Picks intro art by screen value and theme, registers an analytics callback through
        // g5_2.f, and shows IntroContent inside a Surface.
        @Composable
        @JvmStatic
        fun TermsIntroScreen(onClickShowTerms: () -> Unit, onClickAcceptTerms: () -> Unit, modifier: Modifier) {
            val screenSize = g5_2.a0()
            // A value above 600 dp, such as 700 dp, picks the tablet art; otherwise a value up to
            // 640 dp, such as 400 dp, picks the small art.
            val imageRes = if (screenSize > 600.dp) {
                if (isSystemInDarkTheme()) R.drawable.img_intro_tablet_dark else R.drawable.img_intro_tablet_light
            } else if (screenSize <= 640.dp) {
                if (isSystemInDarkTheme()) R.drawable.img_intro_small_dark else R.drawable.img_intro_small_light
            } else {
                if (isSystemInDarkTheme()) R.drawable.img_intro_dark else R.drawable.img_intro_light
            }
            val analytics = LocalAnalytics.current
            g5_2.f(false, { analytics.track(it) })
            Surface(modifier = modifier) {
                IntroContent(imageRes, analytics, onClickShowTerms, onClickAcceptTerms)
            }
        }

        // Provides a holder created with empty content to descendants through local, and renders
        // content inside ComposableHolderHost along with a remembered host state that starts as
        // null.
        @Composable
        @JvmStatic
        fun ProvideComposableHolder(
            modifier: Modifier,
            local: ProvidableCompositionLocal<w0.c_2>,
            content: @Composable () -> Unit,
        ) {
            val hostState = remember { mutableStateOf<Any?>(null) }
            val holder = rememberComposableHolder {}
            CompositionLocalProvider(local provides holder) {
                ComposableHolderHost(modifier, hostState, content, holder)
            }
        }

        // Tracks this item's position in the root and exposes it through an item scope; the key
        // stays registered in state.r while enabled and is removed when not.
        @Composable
        @JvmStatic
        fun DraggableItem(
            state: p80.c0_2,
            key: Any,
            modifier: Modifier,
            enabled: Boolean,
            isDragging: Boolean,
            content: @Composable p80.n_2.(Boolean) -> Unit,
        ) {
            val itemPosition = remember { mutableStateOf(Offset.Zero) }
            // The position updates on every layout, so the lambda below always yields the latest
            // offset rather than a captured one.
            Box(modifier = modifier.onGloballyPositioned { itemPosition.value = it.positionInRoot() }) {
                // Rebuilt only when state or key change; the position is read through the lambda,
                // so moving the item does not recreate the scope.
                val itemScope = remember(state, key) { p80.n_2(state, key) { itemPosition.value } }
                itemScope.content(isDragging)
            }
            // Re-runs when enabled flips or state.r changes, keeping the key's membership in
            // state.r in step with enabled.
            LaunchedEffect(state.r, enabled) {
                if (enabled) {
                    state.r.add(key)
                } else {
                    state.r.remove(key)
                }
            }
        }

        @Composable
        @JvmStatic
        fun AreaRegionSearchHeader(
            onClickSearchAreaRegion: () -> Unit,
            onClickCurrentLocation: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            // Stacks the search field above the current-location button in a centred column with
            // its own background and padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = LocalAppColors.current.backgroundColor, shape = RectangleShape)
                    .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                h4_2.l {
                    AreaRegionSearchField(onClick = onClickSearchAreaRegion)
                }
                // The button is at most 480 dp wide, fills narrower screens, and has 16 dp of
                // space above it.
                ActionButton(
                    onClickCurrentLocation,
                    modifier
                        .widthIn(max = 480.dp)
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    actionButtonColors(),
                ) {
                    CurrentLocationLabel()
                }
            }
        }

        // Shows the headline in at most two lines, ending in an ellipsis; the divider is left out
        // when hideDivider is true.
        @Composable
        @JvmStatic
        fun ArticleTitleItem(article: Article, modifier: Modifier = Modifier, hideDivider: Boolean = false) {
            Column(modifier = modifier.padding(horizontal = 10.dp)) {
                Text(
                    text = article.headline.text,
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalAppTypography.current.articleTitle,
                )
                if (!hideDivider) {
                    HorizontalDivider()
                }
            }
        }

        // Ties a holder's lifetime to the composition: it is remembered per content instance and
        // released through releaseComposableHolder when it leaves the composition or is replaced.
        @Composable
        @JvmStatic
        fun rememberComposableHolder(content: @Composable () -> Unit): w0.c_2 {
            // Keyed on content, so a different content lambda yields a new holder, and the
            // DisposableEffect keyed on the old holder then releases it.
            val holder = remember(content) { w0.c_2(content) }
            DisposableEffect(holder) {
                onDispose { releaseComposableHolder(holder) }
            }
            return holder
        }

        // Walks the messages in the SEI buffer, passes qualifying type 4 payloads to
        // consumeCcData, and moves to the next message after each one.
        @JvmStatic
        fun consumeSei(presentationTimeUs: Long, seiBuffer: tf.s_2, outputs: Array<sd.s_2>) {
            while (true) {
                if (seiBuffer.a() <= 1) {
                    return
                }
                // Sizes are sums of bytes up to the first byte that is not 255.
                var payloadType = 0
                // Example: bytes 255, 255, 10 sum to 520; if a() reaches 0 before a byte below 255
                // arrives, the type becomes -1.
                while (true) {
                    if (seiBuffer.a() == 0) {
                        payloadType = -1
                        break
                    }
                    val value = seiBuffer.v()
                    payloadType += value
                    if (value != 255) {
                        break
                    }
                }
                // The size uses the same summing, and -1 marks a header that was cut short.
                var payloadSize = 0
                while (true) {
                    if (seiBuffer.a() == 0) {
                        payloadSize = -1
                        break
                    }
                    val value = seiBuffer.v()
                    payloadSize += value
                    if (value != 255) {
                        break
                    }
                }
                // The next message's position is fixed here from the size, so however much the
                // payload parsing reads, the loop resumes right after the payload.
                var nextPosition = seiBuffer.b + payloadSize
                // A size of -1, or one larger than a(), is treated as malformed.
                if (payloadSize != -1 && payloadSize <= seiBuffer.a()) {
                    // Only type 4 payloads of at least 8 bytes are parsed; any other payload is
                    // passed over through nextPosition.
                    if (payloadType == 4 && payloadSize >= 8) {
                        val countryCode = seiBuffer.v()
                        val providerCode = seiBuffer.A()
                        val userIdentifier = if (providerCode == 49) seiBuffer.h() else 0
                        val userDataTypeCode = seiBuffer.v()
                        if (providerCode == 47) {
                            seiBuffer.H(1)
                        }
                        // A payload qualifies only with country code 181, provider 49 or 47, and
                        // user data type 3. Provider 49 must also match the identifier checked
                        // below; only provider 49 reads that identifier, so for provider 47 it
                        // stays 0.
                        var isSupportedMessage = countryCode == 181 &&
                            (providerCode == 49 || providerCode == 47) &&
                            userDataTypeCode == 3
                        if (providerCode == 49) {
                            // 1195456820 is "GA94".
                            isSupportedMessage = isSupportedMessage and (userIdentifier == 1195456820)
                        }
                        if (isSupportedMessage) {
                            consumeCcData(presentationTimeUs, seiBuffer, outputs)
                        }
                    }
                } else {
                    tf.b_2.N("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    // On malformed data the rest of the unit is passed over by moving to
                    // seiBuffer.c.
                    nextPosition = seiBuffer.c
                }
                seiBuffer.G(nextPosition)
            }
        }

        // Reads a flags byte and, when bit 0x40 is set, writes the same sample to every output;
        // otherwise nothing is written.
        @JvmStatic
        fun consumeCcData(presentationTimeUs: Long, ccDataBuffer: tf.s_2, outputs: Array<sd.s_2>) {
            val ccFlags = ccDataBuffer.v()
            if ((ccFlags and 0x40) != 0) {
                ccDataBuffer.H(1)
                // The low five bits count triplets of bytes. Example: flags 0x45 give 5 * 3 = 15
                // bytes, and the largest possible length is 31 * 3 = 93.
                val sampleLength = (ccFlags and 0x1f) * 3
                val sampleStartPosition = ccDataBuffer.b
                for (output in outputs) {
                    // Each output makes its own pass over the bytes, so the position is reset to
                    // the same start before each one.
                    ccDataBuffer.G(sampleStartPosition)
                    output.c(sampleLength, ccDataBuffer)
                    // Sample metadata is written only when presentationTimeUs differs from
                    // -9223372036854775807; the bytes are passed to the output either way.
                    if (presentationTimeUs != -9223372036854775807L) {
                        output.a(presentationTimeUs, 1, sampleLength, 0, null)
                    }
                }
            }
        }

        // Returns 0 when the o_2.q annotation is absent, otherwise the number stored under
        // j40.p_2.e. getValue throws if that argument is missing, and the cast assumes it is a
        // q50.k_2.
        @JvmStatic
        fun getAnnotationIntValue(type: b0_2): Int {
            val annotation = type.getAnnotations().q(o_2.q) ?: return 0
            val value = annotation.b().getValue(j40.p_2.e) as q50.k_2
            return (value.a as Number).toInt()
        }

        // Counts how many of the selection's indices pass a(i, nowMs) and returns the total, that
        // count and 0. Reading the clock once means every index is judged at the same instant.
        // Example: four indices with two passing give (4, 2, 0).
        @JvmStatic
        fun countEligibleChunks(selection: a7.u_2): b7.i_2 {
            val nowMs = SystemClock.elapsedRealtime()
            val length = selection.length()
            var eligibleCount = 0
            for (i in 0 until length) {
                if (selection.a(i, nowMs)) {
                    eligibleCount++
                }
            }
            return b7.i_2(length, eligibleCount, 0)
        }

        // Builds a function type whose arguments are the context receivers, then the optional
        // extension receiver, then the parameters, and finally the return type, each wrapped by
        // ob.g_2.T.
        @JvmStatic
        fun createFunctionType(
            builtIns: j40.i_2,
            annotations: n40.h_2,
            extensionReceiverType: b0_2?,
            contextReceiverTypes: List<b0_2>,
            parameterTypes: ArrayList<b0_2>,
            returnType: b0_2,
            suspendFunction: Boolean,
        ): c60.f0_2 {
            val receiverCount = if (extensionReceiverType != null) 1 else 0
            // The capacity counts every slot, including the one for the return type.
            val arguments = ArrayList<v0_2>(contextReceiverTypes.size + parameterTypes.size + receiverCount + 1)
            arguments.addAll(contextReceiverTypes.map { ob.g_2.T(it) })
            m60.l.b(arguments, extensionReceiverType?.let { ob.g_2.T(it) })
            for (parameterType in parameterTypes) {
                arguments.add(ob.g_2.T(parameterType))
            }
            arguments.add(ob.g_2.T(returnType))
            // Arity counts every argument except the return type. Example: one context receiver, a
            // receiver and two parameters give 4, so the non-suspend class is Function4.
            val arity = contextReceiverTypes.size + parameterTypes.size + (if (extensionReceiverType == null) 0 else 1)
            val classDescriptor = if (suspendFunction) {
                builtIns.v(arity)
            } else {
                builtIns.k("Function$arity")
            }
            var typeAnnotations = annotations
            // The o_2.p annotation is added only when there is a receiver and it is not already
            // present, so calling again with existing annotations does not duplicate it.
            if (extensionReceiverType != null && !annotations.p(o_2.p)) {
                val withReceiver = annotations + n40.j_2(builtIns, o_2.p, emptyMap())
                typeAnnotations = if (withReceiver.isEmpty()) n40.g_2.a else n40.i_2(0, withReceiver)
            }
            if (contextReceiverTypes.isNotEmpty()) {
                val contextReceiverCount = contextReceiverTypes.size
                // The context-receiver count is stored under j40.p_2.e in the o_2.q annotation,
                // which getAnnotationIntValue reads back; an existing o_2.q annotation is kept as
                // it is.
                if (!typeAnnotations.p(o_2.q)) {
                    val withContext = typeAnnotations + n40.j_2(
                        builtIns,
                        o_2.q,
                        mapOf(j40.p_2.e to q50.k_2(contextReceiverCount)),
                    )
                    typeAnnotations = if (withContext.isNotEmpty()) n40.i_2(0, withContext) else n40.g_2.a
                }
            }
            return c60.c_2.t(c60.c_2.C(typeAnnotations), classDescriptor, arguments)
        }

        // Returns a name only when the o_2.r annotation has exactly one argument of type q50.x_2
        // holding a string that passes l50.e_2.f; any other shape gives null.
        @JvmStatic
        fun getJvmName(type: b0_2): l50.e_2? {
            val annotation = type.getAnnotations().q(o_2.r) ?: return null
            val value = annotation.b().values.singleOrNull() as? q50.x_2 ?: return null
            val name = (value.a as String?)?.takeIf { l50.e_2.f(it) } ?: return null
            return l50.e_2.e(name)
        }

        // Measures every measurable for the index with the same constraints and caches the
        // resulting list per index, so later calls for that index reuse the placeables without
        // measuring again.
        @JvmStatic
        fun measureLazyItem(
            scope: k0.k0_2,
            index: Int,
            constraints: Long,
            itemProvider: l0.o_2,
            placementOffset: Long,
            alignment: x1.i_2,
            layoutDirection: v3.m,
            lane: Int,
            placeablesCache: w.u_2,
        ): l0.f_2 {
            val key = itemProvider.b(index)
            var placeables = placeablesCache.b(index) as List<*>?
            if (placeables == null) {
                val measurables = scope.b(index)
                val size = measurables.size
                val measured = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    measured.add((measurables[i] as v2.p0_2).D(constraints))
                }
                placeablesCache.i(index, measured)
                placeables = measured
            }
            return l0.f_2(index, lane, placeables, placementOffset, key, alignment, layoutDirection)
        }

        // Maps weight and style onto the four Typeface constants: weights at or above m3.k_2.v
        // count as bold, and a fontStyle of 1 counts as italic. Example: a bold weight with style
        // 1 gives BOLD_ITALIC, and with style 0 gives BOLD.
        @JvmStatic
        fun typefaceStyle(fontWeight: m3.k_2, fontStyle: Int): Int {
            val isBold = fontWeight.d >= m3.k_2.v.d
            val isItalic = fontStyle == 1
            if (isItalic && isBold) {
                return Typeface.BOLD_ITALIC
            }
            if (isBold) {
                return Typeface.BOLD
            }
            if (isItalic) {
                return Typeface.ITALIC
            }
            return Typeface.NORMAL
        }

        @JvmStatic
        fun parameterCount(function: h40.g_2): Int {
            return function.s().size
        }

        // Returns the first N type arguments, where N comes from the o_2.q annotation; when N is 0
        // an empty list is returned without touching the arguments. Example: N = 2 yields
        // arguments 0 and 1.
        @JvmStatic
        fun getContextReceiverTypes(type: b0_2): List<b0_2> {
            hasExtensionReceiver(type)
            val contextReceiverCount = getAnnotationIntValue(type)
            if (contextReceiverCount == 0) {
                return emptyList()
            }
            return type.M().subList(0, contextReceiverCount).map { (it as v0_2).b() }
        }

        // Opens private preferences named after the package, so every caller shares the same file.
        // Example: package a.b gives a.b_preferences.
        @JvmStatic
        fun getAppPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        // Looks up a kind only for m40.f_2 descriptors that j40.i_2.I accepts; anything else
        // returns null.
        @JvmStatic
        fun classKindOf(descriptor: m40.i_2): k40.k_2? {
            if (descriptor is m40.f_2 && j40.i_2.I(descriptor)) {
                val fqName = s50.d_2.h(descriptor)
                // Both the d() check and the negated c() check must hold on the name before it is
                // split into a package and a short class name for k40.m.c; a null lookup gives
                // null.
                if (fqName.d() && !fqName.c()) {
                    val kindExtractor = k40.m.c
                    val packageFqName = fqName.g().b()
                    val className = fqName.f().b()
                    return kindExtractor.a(className, packageFqName)?.a
                }
            }
            return null
        }
    }
}

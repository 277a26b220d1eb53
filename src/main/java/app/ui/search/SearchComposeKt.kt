package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ads.source.types.SpotLink
import ads.source.types.SpotLinks
import app.ui.loading.ListCircularSpinner
import app.ui.theme.LocalAnalytics
import app.ui.theme.MaterialTypography
import app.theme.ThemeHost
import app.ui.timestamp.TimestampDate
import app.ui.timestamp.TimestampHours
import app.ui.timestamp.TimestampMinutes
import app.ui.timestamp.TimestampNow
import app.ui.toast.ToastHostState
import c60.b0_2
import c60.d1_2
import c60.f0_2
import c60.f1_2
import c60.g1_2
import c60.s0_2
import c60.t0_2
import c60.v0_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.R
import app.ui3.w_2
import da.u_2
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import l70.a1_2
import l70.k1_2
import l70.l1_2
import l70.r1_2
import l70.s1_2
import m40.l0_2
import m40.m0_2
import p40.k0_2
import v40.h0_2

const val UNSET_A = 0
const val UNSET_B = 0
const val UNSET_C = 0
const val UNSET_D = 0

abstract class SearchComposeBase {
    abstract fun process(argument: z8.b_2, continuation: m30.a_2): Any?

    abstract fun name(): String

    abstract fun select(key: String, values: List<*>): List<*>
}

fun m40.d_2.overriddenSpecialBuiltin(): m40.d_2? {
    if (h0_2.j.contains(name) || v40.f_2.d.contains(s50.d_2.k(this).name)) {
        // m0_2 and l0_2 are matched with v40.d_2.Q, while k0_2 uses v40.d_2.R.
        if (this is m0_2 || this is l0_2) {
            return s50.d_2.b(this, v40.d_2.Q)
        }
        if (this is k0_2) {
            return s50.d_2.b(this, v40.d_2.R)
        }
    }
    return null
}

fun m40.d_2.overriddenBuiltin(): m40.d_2? {
    // Special built-ins take priority, and the general lookup with v40.d_2.S is used only when
    // that returns null.
    overriddenSpecialBuiltin()?.let { return it }
    if (!v40.e_2.b(name)) {
        return null
    }
    return s50.d_2.b(this, v40.d_2.S)
}

fun m40.f_2.hasKotlinSuperclassDerivedFrom(specialCallableDescriptor: m40.d_2): Boolean {
    val ownerType: b0_2 = (specialCallableDescriptor.m_3() as m40.f_2).p()
    var superclass = o50.d_2.j(this)
    while (superclass != null) {
        if (superclass !is x40.c_2) {
            val subtype: f0_2 = superclass.p()
            var found: f1_2? = null
            d60.m()
            // Breadth-first search through the supertypes for the owner's type constructor
            val deque = ArrayDeque<d60.n_2>()
            deque.add(d60.n_2(subtype, null))
            val supertypeConstructor: s0_2 = ownerType.c0()
            while (!deque.isEmpty()) {
                // poll takes from the front of the deque, so the search is breadth-first and the
                // first match is reached by the shortest supertype path. Each node links to the
                // node it was reached from.
                val node = deque.poll()
                var substituted: b0_2 = node.a
                val constructor: s0_2 = substituted.c0()
                if (constructor != supertypeConstructor) {
                    for (supertype in constructor.n() as Collection<b0_2>) {
                        deque.add(d60.n_2(supertype, node))
                    }
                    continue
                }
                var nullable = substituted.e0()
                var parent = node.b
                // Walks from the match back toward the start type and substitutes each parent's
                // arguments into the found type. Nullability is OR-ed along the way, so one
                // nullable step makes the result nullable.
                while (parent != null) {
                    val parentType = parent.a
                    val arguments = parentType.M() as Iterable<v0_2>
                    val substitution: c60.f_2 = t0_2.b
                    // If any argument is a projection rather than invariant, the substituted type
                    // is approximated instead of used as is.
                    substituted = if (arguments.any { it.a() != g1_2.INVARIANT }) {
                        val approximated = u_2.Z(substitution.e(parentType.c0(), parentType.M())).c()
                            .h(substituted, g1_2.INVARIANT)
                        SharedFunctions.approximate(approximated).b as b0_2
                    } else {
                        substitution.e(parentType.c0(), parentType.M()).c().h(substituted, g1_2.INVARIANT)
                    }
                    nullable = nullable || parentType.e0()
                    parent = parent.b
                }
                val substitutedConstructor: s0_2 = substituted.c0()
                if (substitutedConstructor != supertypeConstructor) {
                    // After substituting back up the path, the type constructor must still be the
                    // owner's. A mismatch means the substitution lost the match, so the search
                    // fails loudly instead of returning a wrong type.
                    throw AssertionError(
                        "Type constructors should be equals!\nsubstitutedSuperType: " + a4_2.k(substitutedConstructor) +
                            ", \n\nsupertype: " + a4_2.k(supertypeConstructor) + " \n" +
                            (substitutedConstructor == supertypeConstructor)
                    )
                }
                found = d1_2.h(substituted, nullable)
                break
            }
            if (found != null) {
                // The first superclass whose supertypes contain the owner's constructor decides
                // the result. Later superclasses are not examined.
                return !j40.i_2.z(superclass)
            }
        }
        superclass = o50.d_2.j(superclass)
    }
    return false
}

/**
 * Folds the high 32 bits into the low 32 bits. For example, 1L shl 32 hashes to 1 and 5L hashes to
 * 5.
 */
fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

fun preferenceKey(name: String): m5.d_2 = m5.d_2(name)

fun throwMissingSavedState(key: String) {
    // This always throws. It never returns normally.
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )
}

fun launchFuture(context: CoroutineContext, block: Function2<*, *, *>): a4.m = w_2.E(a7.f_2(context, block))

fun log2Exact(x: Int): Int {
    val mode = RoundingMode.UNNECESSARY
    // Zero and negative inputs are rejected before the rounding mode is considered.
    if (x <= 0) {
        throw IllegalArgumentException("x ($x) must be > 0")
    }
    when (mode) {
        RoundingMode.UNNECESSARY -> {
            // Only exact powers of two pass. For example, x = 6 throws, and x = 8 returns 31 - 28
            // = 3.
            if (!(x > 0 && (x and (x - 1)) == 0)) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }
        RoundingMode.DOWN, RoundingMode.FLOOR -> {}
        RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val leadingZeros = Integer.numberOfLeadingZeros(x)
            return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x) ushr 31)
        }
        else -> throw AssertionError()
    }
    return 31 - Integer.numberOfLeadingZeros(x)
}

fun namedPreferenceKey(name: String): m5.d_2 = m5.d_2(name)

fun largest(vararg values: Long): Long {
    // values[0] is read before the loop, so at least one value is required.
    com.bumptech.glide.c_2.C(values.size > 0)
    var max = values[0]
    for (i in 1 until values.size) {
        if (values[i] > max) {
            max = values[i]
        }
    }
    return max
}

fun wrapUnsigned16(value: Int): Int {
    // Kotlin's % keeps the dividend's sign, so a negative remainder is shifted into 0..65535. For
    // example, -1 becomes 65535 and 70000 becomes 4464.
    val remainder = value % 65536
    if (remainder >= 0) {
        return remainder
    }
    return remainder + 65536
}

fun rawClassOf(type: Type): Class<*> {
    if (type is Class<*>) {
        return type
    }
    if (type is ParameterizedType) {
        return rawClassOf(type.rawType)
    }
    if (type is WildcardType) {
        // Java reflection always reports at least one upper bound for a wildcard, so first() has
        // an element.
        return rawClassOf(type.upperBounds.first())
    }
    if (type !is GenericArrayType) {
        throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type::class}"
        )
    }
    // A generic array resolves to the raw class of its component.
    return rawClassOf(type.genericComponentType)
}

@Throws(IllegalAccessException::class, InvocationTargetException::class)
fun serializerForClass(
    module: c00.c_2,
    rawClass: Class<*>,
    typeArgumentsSerializers: List<KSerializer<Any?>>,
): KSerializer<*>? {
    // Lookup order is: the class-based lookup with the argument serializers, then the k1_2.a table
    // keyed by KClass, then module.y. Interfaces with no match get h70.b_2, and other classes get
    // null.
    val serializer = l70.d1_2.d(rawClass, *typeArgumentsSerializers.toTypedArray())
    if (serializer != null) {
        return serializer
    }
    val kClass = rawClass.kotlin
    val builtin = k1_2.a.get(kClass) as KSerializer<*>?
    if (builtin == null) {
        module.y(kClass, typeArgumentsSerializers)
        if (rawClass.isInterface) {
            return h70.b_2(rawClass.kotlin)
        }
        return null
    }
    return builtin
}

fun l50.e_2.render(): String {
    val text = b()
    // The isNotEmpty check is needed because all() is true for an empty string. Names in n50.m.a,
    // empty names, and names with other characters or a bad first character get backticks. For
    // example, "1abc" becomes "`1abc`".
    if (!n50.m.a.contains(text) &&
        text.all { Character.isLetterOrDigit(it) || it == '_' } &&
        text.isNotEmpty() &&
        Character.isJavaIdentifierStart(text.codePointAt(0))
    ) {
        return b()
    }
    return "`" + b() + "`"
}

fun renderFqName(pathSegments: List<l50.e_2>): String {
    val builder = StringBuilder()
    for (segment in pathSegments) {
        // A dot goes only between segments, so an empty list renders as "".
        if (builder.length > 0) {
            builder.append(".")
        }
        builder.append(segment.render())
    }
    return builder.toString()
}

fun replacePrefixes(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String,
): String? {
    if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val lowerRest = lowerRendered.substring(lowerPrefix.length)
        val upperRest = upperRendered.substring(upperPrefix.length)
        val simple = foldedPrefix + lowerRest
        // If both remainders after the prefixes are equal, the folded form is returned. If they
        // differ only in nullability, "!" is appended. Otherwise the result is null.
        if (lowerRest == upperRest) {
            return simple
        }
        if (differsOnlyInNullability(lowerRest, upperRest)) {
            return "$simple!"
        }
    }
    return null
}

fun x30.m0_2.stringSerializer() {
    r1_2.a
}

@Throws(IllegalAccessException::class, InvocationTargetException::class)
fun serializerForType(module: c00.c_2, type: Type, failOnMissing: Boolean): KSerializer<*>? {
    when (type) {
        is GenericArrayType -> {
            var componentType = type.genericComponentType
            if (componentType is WildcardType) {
                componentType = componentType.upperBounds.first()
            }
            val elementSerializer = if (failOnMissing) {
                SharedFunctions.serializerOrFail(module, componentType)
            } else {
                serializerForType(module, componentType, false) ?: return null
            }
            val kClass = when (componentType) {
                is ParameterizedType -> (componentType.rawType as Class<*>).kotlin
                is KClass<*> -> componentType
                else -> throw IllegalStateException("unsupported type in GenericArray: ${componentType::class}")
            }
            return l1_2(kClass as KClass<Any>, elementSerializer)
        }
        is Class<*> -> {
            // Arrays of primitives are not built from an element serializer. They go through the
            // class lookup like any other class.
            if (type.isArray && !type.componentType.isPrimitive) {
                val componentType = type.componentType
                val elementSerializer = if (failOnMissing) {
                    SharedFunctions.serializerOrFail(module, componentType)
                } else {
                    serializerForType(module, componentType, false) ?: return null
                }
                return l1_2(componentType.kotlin, elementSerializer)
            }
            return serializerForClass(module, type, emptyList())
        }
        is ParameterizedType -> {
            val rawClass = type.rawType as Class<*>
            val typeArguments = type.actualTypeArguments
            val argumentSerializers: List<KSerializer<*>> = if (!failOnMissing) {
                // The return inside the lambda exits serializerForType itself. One missing
                // argument serializer therefore makes the whole type resolve to null when
                // failOnMissing is false.
                typeArguments.map { serializerForType(module, it, false) ?: return null }
            } else {
                typeArguments.map { SharedFunctions.serializerOrFail(module, it) }
            }
            // Set is tested before List and Collection because every Set is also a Collection and
            // would otherwise get the list serializer.
            if (Set::class.java.isAssignableFrom(rawClass)) {
                return l70.d_2(argumentSerializers[0], 2)
            }
            // Any List or Collection that is not a Set falls through to the list serializer. The
            // Map, Entry, Pair and Triple checks run only for other raw classes.
            if (!List::class.java.isAssignableFrom(rawClass) && !Collection::class.java.isAssignableFrom(rawClass)) {
                if (Map::class.java.isAssignableFrom(rawClass)) {
                    return mapSerializer(argumentSerializers[0], argumentSerializers[1])
                }
                if (Map.Entry::class.java.isAssignableFrom(rawClass)) {
                    return l70.v0_2(argumentSerializers[0], argumentSerializers[1], 0)
                }
                if (Pair::class.java.isAssignableFrom(rawClass)) {
                    return l70.v0_2(argumentSerializers[0], argumentSerializers[1], 1)
                }
                if (Triple::class.java.isAssignableFrom(rawClass)) {
                    return s1_2(argumentSerializers[0], argumentSerializers[1], argumentSerializers[2])
                }
                return serializerForClass(module, rawClass, argumentSerializers.map { it as KSerializer<Any?> })
            }
            return listSerializer(argumentSerializers[0])
        }
        is WildcardType -> return serializerForType(module, type.upperBounds.first(), true)
        else -> throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type::class}"
        )
    }
}

fun keyFor(name: String): m5.d_2 = m5.d_2(name)

fun createPreferenceKey(name: String): m5.d_2 = m5.d_2(name)

fun topLevelClassId(topLevelFqName: l50.c_2): l50.b_2 =
    l50.b_2(topLevelFqName.b(), topLevelFqName.a.f())

/**
 * Three forms count as a nullability-only difference: upper equals lower once every '?' is
 * removed; upper is lower plus "?"; or upper is lower wrapped as "(lower)?". For example,
 * "(String) -> Unit" and "((String) -> Unit)?" match by the third form.
 */
fun differsOnlyInNullability(lower: String, upper: String): Boolean =
    lower == upper.replace("?", "") ||
        upper.endsWith("?") && lower + "?" == upper ||
        "($lower)?" == upper

@Composable
fun RelativeTimestamp(
    timestamp: Long,
    modifier: Modifier = Modifier,
    primary: Boolean = false,
    isHot: Boolean = false,
) {
    // The timestamp is in epoch seconds. Zero or negative values render nothing, because the
    // composable returns at the null check below.
    val elapsed = if (timestamp <= 0L) {
        null
    } else {
        val nowEpochSeconds = System.currentTimeMillis() / 1000L
        // Timestamps in the future are clamped to 0 and shown as "now".
        val diffSeconds = maxOf(nowEpochSeconds - timestamp, 0L)
        val diffMinutes = TimeUnit.SECONDS.toMinutes(diffSeconds)
        when {
            diffMinutes < 1L -> TimestampNow(diffMinutes)
            diffMinutes < 60L -> TimestampMinutes(diffMinutes, diffMinutes)
            // Up to 359 minutes the value is shown in whole hours, truncated. For example, 150
            // minutes shows as 2.
            diffMinutes < 360L -> TimestampHours(diffMinutes, diffMinutes / 60L)
            else -> {
                // Older items show the date and time in the Asia/Tokyo zone with Japanese
                // formatting, whatever the device zone is.
                val tz = TimeZone.getTimeZone("Asia/Tokyo")
                val ms = TimeUnit.SECONDS.toMillis(timestamp)
                val md = SimpleDateFormat("M/d", Locale.JAPANESE).apply { timeZone = tz }.format(Date(ms))
                val weekday = SimpleDateFormat("(E)", Locale.JAPANESE).apply { timeZone = tz }.format(Date(ms))
                val hhmm = SimpleDateFormat("HH:mm", Locale.JAPANESE).apply { timeZone = tz }.format(Date(ms))
                TimestampDate(diffMinutes, md, weekday, hhmm)
            }
        }
    }
    if (elapsed == null) return

    // The hot color applies only when isHot is set and elapsed.C() is at most 20. Otherwise
    // primary picks the secondary color and all other cases get tertiary.
    val color = if (isHot && elapsed.C() <= 20L) {
        ThemeHost.current.primary
    } else if (primary) {
        ThemeHost.current.secondary
    } else {
        ThemeHost.current.tertiary
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (elapsed) {
            is TimestampNow -> {
                Text(
                    text = stringResource(id = R.string.timestamp_now),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleLarge20,
                )
            }
            is TimestampMinutes -> {
                Text(
                    text = elapsed.minutes.toString(),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleLarge20,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = stringResource(id = R.string.timestamp_minutes),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleSmall16,
                )
            }
            is TimestampHours -> {
                Text(
                    text = elapsed.hours.toString(),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleLarge20,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = stringResource(id = R.string.timestamp_hour),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleSmall16,
                )
            }
            is TimestampDate -> {
                Text(
                    text = elapsed.md,
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleLarge20,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = elapsed.weekdayWithParens,
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleSmall16,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = elapsed.hhmm,
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = MaterialTypography.current.articleLarge20,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun TabSelector(
    fixedCurrentTab: String,
    currentTab: String,
    selfTabId: String,
    isInview: Boolean,
    resetIsPagingSameTabId: () -> Unit,
    setIsCurrentTab: (Boolean) -> Unit,
    fixedSelfTab: () -> Unit,
) {
    // Reruns when either tab id changes. isInview is read at launch and is not a key.
    LaunchedEffect(fixedCurrentTab, currentTab) {
        setIsCurrentTab(currentTab == selfTabId)
        if (fixedCurrentTab == selfTabId) {
            if (isInview) resetIsPagingSameTabId()
            fixedSelfTab()
        }
    }
}

@Composable
fun AdsTabContent(
    tabName: String,
    isCurrentTab: Boolean,
    items: LazyPagingItems<*>,
    lazyListState: LazyListState,
    adStartIndex: Int,
    adInterval: Int,
    adsCache: State<*>,
    requestAds: (String) -> Unit,
) {
    val lastItemCount = rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(items.itemCount) {
        // A drop in item count means the list was replaced, so it scrolls back to the top. The
        // count is saveable so that recreation does not look like a shrink.
        if (items.itemCount < lastItemCount.intValue) {
            lazyListState.scrollToItem(0)
        }
        lastItemCount.intValue = items.itemCount
    }
    if (isCurrentTab) {
        // The index collector runs only while this tab is current and stops when it leaves
        // composition.
        LaunchedEffect(lazyListState) {
            snapshotFlow { lazyListState.firstVisibleItemIndex }.collect { index ->
                if (index >= adStartIndex && adInterval > 0 && adsCache.value == null) {
                    requestAds(tabName)
                }
            }
        }
    }
}

@Composable
fun RefreshableTab(
    selfTabId: String,
    currentTab: String,
    isInview: Boolean,
    refresh: (Boolean) -> Unit,
    openTab: () -> Unit,
    setInviewFlagState: (Boolean) -> Unit,
    onResume: () -> Unit = {},
) {
    val lifecycleOwner: y5.n_2 = h4_2.M(currentComposer as j1.s_2)
    // Keyed on the lifecycle owner, so this runs once per owner and only acts if this tab is the
    // current one.
    LaunchedEffect(lifecycleOwner) {
        if (currentTab == selfTabId) {
            refresh(isInview)
            openTab()
            onResume()
        }
    }
    LaunchedEffect(currentTab) {
        val isSelf = currentTab == selfTabId
        setInviewFlagState(isSelf)
        // Becoming the current tab refreshes with false. Leaving only clears the in-view flag.
        if (isSelf) refresh(false)
    }
}

@Composable
fun PullRefreshContent(
    data: LazyPagingItems<*>,
    isPullRefreshing: Boolean,
    setPullRefreshing: (Boolean) -> Unit,
    isRefreshing: Boolean,
    setRefreshing: (Boolean) -> Unit,
    setAdsRefresh: (Boolean) -> Unit,
    toastHostState: ToastHostState,
) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(data.loadState.refresh) {
        val refresh = data.loadState.refresh
        // A load still in progress changes nothing. The flags are cleared only once refresh has
        // finished or failed.
        if (refresh is LoadState.Loading) return@LaunchedEffect
        if (isPullRefreshing) setPullRefreshing(false)
        if (isRefreshing) {
            setRefreshing(false)
            setAdsRefresh(true)
        }
        if (refresh is LoadState.Error) {
            // The toast runs in the remembered scope rather than the effect, so a new loadState
            // restarting the effect does not cancel it. A null message shows as an empty string.
            scope.launch { toastHostState.show(refresh.error.message.orEmpty()) }
        }
    }
}

@Composable
fun SearchHistoryList(
    historyState: State<List<String>>,
    onClickDelete: (String) -> Unit,
    onClickSelect: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        items(items = historyState.value) { keyword ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClickSelect(keyword, true) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = keyword,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                IconButton(onClick = { onClickDelete(keyword) }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clear),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
fun EmptySearchResult(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.padding(top = 40.dp),
            tint = ThemeHost.current.tertiary,
        )
        Text(
            text = stringResource(id = R.string.search_not_found),
            modifier = Modifier.padding(top = 12.dp),
            color = ThemeHost.current.onSurface,
            style = MaterialTypography.current.articleCaption12,
        )
    }
}

@Composable
fun KeywordList(
    keywords: LazyPagingItems<String>,
    onClickSelect: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty placeholder needs both a finished refresh and no items, so an in-progress first
    // load shows the list and spinner instead.
    if (keywords.loadState.refresh is LoadState.NotLoading && keywords.itemSnapshotList.isEmpty()) {
        EmptySearchResult()
        return
    }
    LazyColumn(modifier = modifier) {
        items(keywords.itemCount) { index ->
            val keyword = keywords[index] ?: return@items
            Text(
                text = keyword,
                modifier = Modifier.fillMaxWidth().clickable { onClickSelect(keyword, false) },
            )
        }
    }
    if (keywords.loadState.refresh is LoadState.Loading) {
        ListCircularSpinner()
    }
}

fun listSerializer(elementSerializer: KSerializer<*>): l70.d_2 = l70.d_2(elementSerializer, 0)

fun mapSerializer(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>): l70.h0_2 =
    l70.h0_2(keySerializer, valueSerializer, 1)

fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends, so a negative bit pattern would fill the
    // high half with ones and overwrite first. The first float ends up in bits 63..32 and the
    // second in bits 31..0.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

@Composable
fun SearchBarContent(
    historyState: State<List<String>>,
    keywords: LazyPagingItems<String>,
    onClickRetry: () -> Unit,
    onChangeValue: (String) -> Unit,
    onClickDelete: (String) -> Unit,
    onClickSelect: (String, Boolean) -> Unit,
    modifier: Modifier,
) {
    val bindText = remember { mutableStateOf("") }
    val analytics = LocalAnalytics.current
    Surface(modifier = modifier) {
        Column {
            TextField(
                value = bindText.value,
                onValueChange = {
                    bindText.value = it
                    onChangeValue(it)
                },
            )
            // An empty query shows history, and any text switches to keyword results. History
            // items pass true to onClickSelect, and keyword items pass false.
            if (bindText.value.isEmpty()) {
                SearchHistoryList(
                    historyState = historyState,
                    onClickDelete = onClickDelete,
                    onClickSelect = onClickSelect,
                )
            } else {
                KeywordList(
                    keywords = keywords,
                    onClickSelect = onClickSelect,
                )
            }
        }
    }
}

@Composable
fun SpotLinkItem(
    item: SpotLink,
    modifier: Modifier,
) {
    // parseColor throws IllegalArgumentException for strings it cannot parse, so both color fields
    // must be valid color strings.
    val labelColor = Color(android.graphics.Color.parseColor(item.categoryColorBackground))
    val labelTextColor = Color(android.graphics.Color.parseColor(item.categoryColorText))
    Box(
        modifier = modifier.fillMaxWidth().background(ThemeHost.current.surface),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.fillMaxHeight().background(labelColor),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Text(
                    text = item.categoryName,
                    modifier = c2_2.m(Modifier.padding(start = 8.dp), 48f),
                    color = labelTextColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTypography.current.articleBold14,
                )
            }
            // Arrow-shaped end of the category label
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(12.dp)
                    .clip(GenericShape { size, _ ->
                        moveTo(0f, 0f)
                        // Triangle pointing right, with its tip at mid height on the label's right
                        // edge.
                        lineTo(size.width, size.height / 2f)
                        lineTo(0f, size.height)
                        close()
                    })
                    .background(labelColor)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = item.spotName,
                modifier = Modifier.weight(1f),
                color = ThemeHost.current.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTypography.current.articleBold14,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_spotlink_arrow),
                contentDescription = null,
                modifier = Modifier.size(7.dp, 12.dp),
                tint = ThemeHost.current.iconTint,
            )
            Spacer(modifier = Modifier.width(11.dp))
        }
        HorizontalDivider()
    }
}

@Composable
fun SpotLinkList(
    spotLinks: SpotLinks,
    clickListener: (SpotLink) -> Unit,
    autoScroll: Boolean,
    modifier: Modifier,
) {
    val links = spotLinks.items
    val size = links.size
    // More than one link adds an extra page before and after the list
    val pageCount = if (links.size > 1) size + 2 else 1
    val pagerState = if (links.size > 1) {
        // Starting on page 1 puts links[0] first, because page 0 is the wrap copy of the last
        // link.
        rememberPagerState(initialPage = 1) { pageCount }
    } else {
        rememberPagerState { pageCount }
    }
    LaunchedEffect(autoScroll) {
        if (!autoScroll || pageCount <= 1) return@LaunchedEffect
        snapshotFlow { pagerState.currentPage }.collect { page ->
            when (page) {
                // Page 0 shows the same link as page pageCount - 2, so jumping there keeps the
                // visible content the same. With 3 links this jumps from page 0 to page 3, which
                // both show links[2].
                0 -> pagerState.scrollToPage(pageCount - 2)
                // The last page shows the same link as page 1, so jumping there keeps the visible
                // content the same.
                pageCount - 1 -> pagerState.scrollToPage(1)
            }
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth().clickable {
            // The click maps the current page back to a link with the same formula the pager uses,
            // so the copy pages open the same link as the page they repeat.
            if (size > 0) clickListener(links[(pagerState.currentPage - 1).mod(size)])
        },
        userScrollEnabled = false,
    ) { page ->
        if (size > 0) {
            // With no links pageCount is 1 and nothing is drawn. The size check also avoids
            // mod(0).
            SpotLinkItem(item = links[(page - 1).mod(size)], modifier = Modifier)
        }
    }
}

fun newPreferenceKey(name: String): m5.d_2 = m5.d_2(name)

fun checkNotNullValue(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun checkProvidedValue(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun mapContainsEntry(map: kotlin.collections.n_2, element: Map.Entry<*, *>): Boolean {
    val value = map[element.key]
    // A null lookup cannot tell a missing key from a key mapped to null, so containsKey settles
    // the null case.
    if (value != null) {
        return value == element.value
    }
    return element.value == null && map.containsKey(element.key)
}

fun divideRoundingUp(dividend: Int, divisor: Int): Int {
    val mode = RoundingMode.CEILING
    // A zero divisor is rejected before dividing.
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    val quotient = dividend / divisor
    // This is the remainder with the dividend's sign. An exact division returns early with no
    // rounding.
    val remainder = dividend - divisor * quotient
    if (remainder == 0) {
        return quotient
    }
    // The result is -1 when the operands have different signs and 1 otherwise. This is the sign of
    // the exact quotient, and it is the step applied when the result is rounded away from zero.
    val signum = (dividend xor divisor) shr 31 or 1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (remainder != 0) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        // Ceiling moves up only when the exact quotient is positive. For example, 7 / 2 gives
        // quotient 3 and remainder 1, so the result is 4. For -7 / 2 the quotient is -3 (the
        // ceiling of -3.5), so the result stays -3.
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = Math.abs(remainder)
            val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
            if (comparison == 0) false else comparison > 0
        }
        else -> throw AssertionError()
    }
    return if (increment) quotient + signum else quotient
}

fun d9.z_2.runAsFuture(debugTag: String, block: Function0<*>): a4.m =
    w_2.E(c20.j_2(this, debugTag, block, 1))

fun classIdFromString(string: String, isLocal: Boolean): l50.b_2 {
    val backtick = string.indexOf('`')
    // Only slashes before the first backtick separate packages, so a backticked name may contain
    // slashes. For example, "a/`x/y`" gives package "a" and class "x/y", and "a/b/C" gives package
    // "a.b" and class "C".
    val lastSlash = string.lastIndexOf("/", if (backtick == -1) string.length else backtick)
    var packageName = ""
    val className: String
    // With no slash the package is the empty name and the whole string is the class name.
    if (lastSlash == -1) {
        className = string.replace("`", "")
    } else {
        packageName = string.substring(0, lastSlash).replace('/', '.')
        className = string.substring(lastSlash + 1).replace("`", "")
    }
    return l50.b_2(l50.c_2(packageName), l50.c_2(className), isLocal)
}

fun ka.p_2.idWithGeneration(): ka.j_2 = ka.j_2(a, t)

fun builtinJvmName(callableMemberDescriptor: m40.v_2): String? {
    val overridden = if (j40.i_2.z(callableMemberDescriptor)) {
        callableMemberDescriptor.overriddenSpecialBuiltin()
    } else {
        null
    }
    if (overridden != null) {
        val original = s50.d_2.k(overridden)
        if (original != null) {
            if (original is m0_2) {
                j40.i_2.z(original)
                val property = s50.d_2.b(s50.d_2.k(original), v40.d_2.v)
                if (property != null) {
                    val name = (v40.f_2.a as Map<*, *>)[s50.d_2.g(property)] as l50.e_2?
                    if (name != null) {
                        return name.b()
                    }
                }
            } else if (original is k0_2) {
                val signature = ob.l.g0(original)
                val name = if (signature == null) null else h0_2.i[signature] as l50.e_2?
                if (name != null) {
                    return name.b()
                }
            }
        }
    }
    return null
}

fun KSerializer<*>.orNullable(): KSerializer<*> {
    if (descriptor.i()) {
        return this
    }
    return a1_2(this)
}

// Library members R8 merged into the SearchComposeKt facade (kotlinx.serialization, kotlin-reflect, datastore, Dagger and
// Guava/concurrent-futures internals), split off it so its composables can be built; nothing of the app calls them.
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

/**
 * All four constants are 0, so any code that compares a value against one of them is comparing
 * against zero.
 */
const val UNSET_A = 0
const val UNSET_B = 0
const val UNSET_C = 0
const val UNSET_D = 0

abstract class SearchComposeBase {
    abstract fun process(argument: z8.b_2, continuation: m30.a_2): Any?

    abstract fun name(): String

    abstract fun select(key: String, values: List<*>): List<*>
}

/**
 * Returns a match only when this member's own name is in h0_2.j, or the name of s50.d_2.k(this) is
 * in v40.f_2.d. The predicate then depends on the member's kind: v40.d_2.Q for m0_2 or l0_2, and
 * v40.d_2.R for k0_2. Any other kind, or a name in neither set, gives null.
 */
fun m40.d_2.overriddenSpecialBuiltin(): m40.d_2? {
    if (h0_2.j.contains(name) || v40.f_2.d.contains(s50.d_2.k(this).name)) {
        if (this is m0_2 || this is l0_2) {
            return s50.d_2.b(this, v40.d_2.Q)
        }
        if (this is k0_2) {
            return s50.d_2.b(this, v40.d_2.R)
        }
    }
    return null
}

/**
 * The special lookup takes priority. The general predicate S is tried only when that lookup found
 * nothing and v40.e_2.b accepts the name, so a member can match through at most one of the two
 * paths.
 */
fun m40.d_2.overriddenBuiltin(): m40.d_2? {
    overriddenSpecialBuiltin()?.let { return it }
    if (!v40.e_2.b(name)) {
        return null
    }
    return s50.d_2.b(this, v40.d_2.S)
}

/**
 * Steps from o50.d_2.j(this) through each value that o50.d_2.j yields, stopping at null. Values
 * that are x40.c_2 are skipped. For any other value, a breadth-first search over its supertypes
 * looks for the type constructor that owns specialCallableDescriptor. The first value where that
 * constructor is reachable decides the answer: !j40.i_2.z(superclass). If no value reaches it, the
 * result is false.
 */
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
            // Each queued node keeps the node it came from. Once the owner's constructor is found,
            // the path can be walked back to the starting type. Breadth-first order means the path
            // found is a shortest one.
            deque.add(d60.n_2(subtype, null))
            val supertypeConstructor: s0_2 = ownerType.c0()
            while (!deque.isEmpty()) {
                val node = deque.poll()
                var substituted: b0_2 = node.a
                val constructor: s0_2 = substituted.c0()
                // A node with a different constructor is expanded: each of its direct supertypes
                // is queued with this node as parent, and the node is not examined further. A
                // supertype reachable along two paths is queued once per path, because no visited
                // set is kept.
                if (constructor != supertypeConstructor) {
                    for (supertype in constructor.n() as Collection<b0_2>) {
                        deque.add(d60.n_2(supertype, node))
                    }
                    continue
                }
                // Nullability is ORed along the whole path. If any type between the found
                // supertype and the starting class is nullable, the result is marked nullable
                // through d1_2.h.
                var nullable = substituted.e0()
                var parent = node.b
                while (parent != null) {
                    val parentType = parent.a
                    val arguments = parentType.M() as Iterable<v0_2>
                    val substitution: c60.f_2 = t0_2.b
                    // Each step back re-expresses the found type through the parent's constructor
                    // and arguments. When any parent argument has a projection other than
                    // INVARIANT, the result is passed through SharedFunctions.approximate before
                    // it is used.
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
                // Rewriting a type through its parents must keep its constructor unchanged. If the
                // constructor changed, the search has gone wrong, so this throws instead of
                // returning a wrong type.
                if (substitutedConstructor != supertypeConstructor) {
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
                return !j40.i_2.z(superclass)
            }
        }
        superclass = o50.d_2.j(superclass)
    }
    return false
}

/**
 * Folds the high 32 bits into the low 32 bits, the same mix Long.hashCode uses. For example,
 * 0x1_0000_0002 gives 1 xor 2 = 3.
 */
fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

/**
 * preferenceKey, namedPreferenceKey, keyFor, createPreferenceKey and newPreferenceKey all have
 * this same body: each passes name straight to the m5.d_2 constructor.
 */
fun preferenceKey(name: String): m5.d_2 = m5.d_2(name)

/**
 * Always throws, so callers never continue past it. The key is quoted in the message to point at
 * the entry that failed.
 */
fun throwMissingSavedState(key: String) {
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )
}

fun launchFuture(context: CoroutineContext, block: Function2<*, *, *>): a4.m = w_2.E(a7.f_2(context, block))

/**
 * mode is fixed to UNNECESSARY, so x must be a positive power of two. For example, 8 passes the x
 * and (x - 1) test and returns 31 - 28 = 3. The value 6 throws ArithmeticException, and 0 or any
 * negative value throws IllegalArgumentException first.
 */
fun log2Exact(x: Int): Int {
    val mode = RoundingMode.UNNECESSARY
    if (x <= 0) {
        throw IllegalArgumentException("x ($x) must be > 0")
    }
    when (mode) {
        RoundingMode.UNNECESSARY -> {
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

/**
 * The non-empty condition is passed to com.bumptech.glide.c_2.C before values[0] is read. Among
 * equal maxima the first one is kept, since the comparison is strict. For example, largest(3, 9,
 * -2) returns 9.
 */
fun largest(vararg values: Long): Long {
    com.bumptech.glide.c_2.C(values.size > 0)
    var max = values[0]
    for (i in 1 until values.size) {
        if (values[i] > max) {
            max = values[i]
        }
    }
    return max
}

/**
 * Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted up by 65536. For
 * example, -1 gives 65535, 70000 gives 4464, and 65536 gives 0.
 */
fun wrapUnsigned16(value: Int): Int {
    val remainder = value % 65536
    if (remainder >= 0) {
        return remainder
    }
    return remainder + 65536
}

/**
 * Peels off generic layers recursively. A parameterized type resolves to its raw type, and a
 * wildcard resolves to its first upper bound (Object for a wildcard that only has a lower bound).
 * A generic array resolves to its component's raw class, not to an array class. Any other Type
 * throws IllegalArgumentException.
 */
fun rawClassOf(type: Type): Class<*> {
    if (type is Class<*>) {
        return type
    }
    if (type is ParameterizedType) {
        return rawClassOf(type.rawType)
    }
    if (type is WildcardType) {
        return rawClassOf(type.upperBounds.first())
    }
    if (type !is GenericArrayType) {
        throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type::class}"
        )
    }
    return rawClassOf(type.genericComponentType)
}

@Throws(IllegalAccessException::class, InvocationTargetException::class)
fun serializerForClass(
    module: c00.c_2,
    rawClass: Class<*>,
    typeArgumentsSerializers: List<KSerializer<Any?>>,
): KSerializer<*>? {
    // Three lookups are tried in order and the first non-null result wins: l70.d1_2.d with the
    // argument serializers, then the k1_2.a map keyed by KClass, then the module's y. Only an
    // interface with no match gets h70.b_2, built from its KClass. Any other unmatched class
    // returns null.
    val serializer = l70.d1_2.d(rawClass, *typeArgumentsSerializers.toTypedArray())
    if (serializer != null) {
        return serializer
    }
    val kClass = rawClass.kotlin
    val builtin = k1_2.a.get(kClass) as KSerializer<*>?
    if (builtin == null) {
        module.y(kClass, typeArgumentsSerializers)?.let { return it as KSerializer<*> }
        if (rawClass.isInterface) {
            return h70.b_2(rawClass.kotlin)
        }
        return null
    }
    return builtin
}

/**
 * The plain name is returned only when it is not in n50.m.a, is non-empty, contains only letters,
 * digits or underscores, and starts with a character that can begin a Java identifier. Otherwise
 * it is wrapped in backticks. The isNotEmpty test is needed because all is true on an empty
 * string. For example, "my name" becomes `my name`.
 */
fun l50.e_2.render(): String {
    val text = b()
    if (!n50.m.a.contains(text) &&
        text.all { Character.isLetterOrDigit(it) || it == '_' } &&
        text.isNotEmpty() &&
        Character.isJavaIdentifierStart(text.codePointAt(0))
    ) {
        return b()
    }
    return "`" + b() + "`"
}

/**
 * Joins the rendered segments with dots, adding a dot only before each segment after the first.
 * For example, segments a and b c give a.`b c`, and an empty list gives an empty string.
 */
fun renderFqName(pathSegments: List<l50.e_2>): String {
    val builder = StringBuilder()
    for (segment in pathSegments) {
        if (builder.length > 0) {
            builder.append(".")
        }
        builder.append(segment.render())
    }
    return builder.toString()
}

/**
 * Folds two renderings that share a prefix into one. Take lower
 * kotlin.collections.MutableList<String> with prefix kotlin.collections.Mutable, and upper
 * kotlin.collections.List<String> with prefix kotlin.collections.. With folded prefix
 * kotlin.collections.(Mutable), the rests are equal, so the result is
 * kotlin.collections.(Mutable)List<String>. If the rests differ only in nullability, a trailing !
 * is appended. Any other mismatch returns null.
 */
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
            // Only arrays of reference types get an array serializer here. Primitive arrays and
            // plain classes both go to serializerForClass with no type arguments.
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
                typeArguments.map { serializerForType(module, it, false) ?: return null }
            } else {
                typeArguments.map { SharedFunctions.serializerOrFail(module, it) }
            }
            // Set is tested before the List and Collection test. Since every Set is a Collection,
            // checking it later would send sets to the list serializer instead of l70.d_2 with 2.
            if (Set::class.java.isAssignableFrom(rawClass)) {
                return l70.d_2(argumentSerializers[0], 2)
            }
            // Raw types that are neither List nor Collection are matched in order against Map,
            // Map.Entry, Pair and Triple. Anything else falls back to serializerForClass with the
            // argument serializers. Each of these branches indexes argumentSerializers by the
            // arity it expects.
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
        is WildcardType -> return serializerForType(module, type.upperBounds.first(), failOnMissing)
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
 * True in three cases. The first is when upper with every ? removed equals lower, for example
 * Map<K, V?> against Map<K, V>. The second is when upper is lower plus a trailing ?, for example
 * String and String?. The third is when upper is lower in parentheses followed by ?, for example
 * ((A) -> B)?.
 */
fun differsOnlyInNullability(lower: String, upper: String): Boolean =
    lower == upper.replace("?", "") ||
        upper.endsWith("?") && lower + "?" == upper ||
        "($lower)?" == upper

/**
 * listSerializer passes 0 as the trailing int to l70.d_2, while the Set branch of
 * serializerForType passes 2. That int is the only difference between the two calls.
 */
fun listSerializer(elementSerializer: KSerializer<*>): l70.d_2 = l70.d_2(elementSerializer, 0)

fun mapSerializer(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>): l70.h0_2 =
    l70.h0_2(keySerializer, valueSerializer, 1)

/**
 * first goes into the high 32 bits and second into the low 32 bits. The mask is needed because
 * toLong sign-extends: a negative float such as -1f has its top bit set and would otherwise
 * overwrite the high word.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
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

/**
 * Looks up the value first and falls back to containsKey only when the value is null. This tells a
 * key mapped to null (a match when the entry's value is also null) apart from a key that is absent
 * (no match).
 */
fun mapContainsEntry(map: kotlin.collections.n_2, element: Map.Entry<*, *>): Boolean {
    val value = map[element.key]
    if (value != null) {
        return value == element.value
    }
    return element.value == null && map.containsKey(element.key)
}

/**
 * Rounds toward positive infinity. signum is -1 when the operands' signs differ and 1 otherwise.
 * For example, 7 / 2 gives quotient 3 with remainder 1, and signum 1 causes an increment to 4. -7
 * / 2 gives -3 with remainder -1, and signum -1 leaves it at -3. An exact division returns early,
 * and a zero divisor throws.
 */
fun divideRoundingUp(dividend: Int, divisor: Int): Int {
    val mode = RoundingMode.CEILING
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    val quotient = dividend / divisor
    val remainder = dividend - divisor * quotient
    if (remainder == 0) {
        return quotient
    }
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

/**
 * The last slash is searched for only before the first backtick, so slashes inside a backticked
 * name stay part of the class name. For example, a/b/C gives package a.b and class C. a/`x/y`
 * gives package a and class x/y. A string with no slash gets an empty package.
 */
fun classIdFromString(string: String, isLocal: Boolean): l50.b_2 {
    val backtick = string.indexOf('`')
    val lastSlash = string.lastIndexOf("/", if (backtick == -1) string.length else backtick)
    var packageName = ""
    val className: String
    if (lastSlash == -1) {
        className = string.replace("`", "")
    } else {
        packageName = string.substring(0, lastSlash).replace('/', '.')
        className = string.substring(lastSlash + 1).replace("`", "")
    }
    return l50.b_2(l50.c_2(packageName), l50.c_2(className), isLocal)
}

fun ka.p_2.idWithGeneration(): ka.j_2 = ka.j_2(a, t)

/**
 * Only applies when j40.i_2.z accepts the member and a special builtin override exists. For an
 * m0_2 original, the name comes from the v40.f_2.a map. For a k0_2 original, it comes from h0_2.i
 * keyed by its signature. A failure at any step gives null.
 */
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

/**
 * Returns this unchanged when descriptor.i() is true. Otherwise it returns this wrapped in a new
 * a1_2.
 */
fun KSerializer<*>.orNullable(): KSerializer<*> {
    if (descriptor.i()) {
        return this
    }
    return a1_2(this)
}

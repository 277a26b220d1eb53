/*
 * Groups unrelated static helpers in the companion of an abstract base, whose only instance
 * behaviour is sending toString through describe() for type code 11. The largest paths are a
 * recursive mapping from Kotlin types to JVM type objects, a check that parses a packed audio
 * frame header, compares it with stream metadata and recomputes a table-driven checksum, and
 * walkers that climb or scan a group array stored five ints per group. Several helpers treat a
 * w.e0_2 map as a multi-map that holds either one value or a w.f0_2 holder per key, so they must
 * agree on that layout. The composable functions all pass one composer and a changed bitmask
 * through the same order: build a dirty mask, maybe skip, emit content, then hand composer.s()'s
 * scope a lambda rebuilt from the original arguments. The rest wraps theme lookup, reflection,
 * file moves and primitive/wrapper class conversion.
 */
package jk

import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.TypedValue
import android.webkit.WebView
import android.widget.EdgeEffect

import androidx.compose.ui.platform.LocalContext

import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.dmenunews.R

import app.flow2.r2_2

import animation.sheet.f6_2

import app.state.t2
import app.state.y2_2
import app.state.z2

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Collections

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class that only carries an integer type code; subclasses supply describe(), and toString
 * uses it only when the code is 11.
 */
abstract class AppUtils(
    @JvmField val type: Int,
) {
    companion object {
        /**
         * All three defaults are 0, so a caller cannot tell DEFAULT_NONE, DEFAULT_FIRST and
         * DEFAULT_SECOND apart by value.
         */
        const val DEFAULT_NONE: Int = 0

        const val DEFAULT_FIRST: Int = 0

        const val DEFAULT_SECOND: Int = 0

        @JvmStatic
        fun getDefaultColors(): m3.k_2 = m3.k_2.e

        @JvmStatic
        fun getSurfaceColors(): m3.k_2 = m3.k_2.w

        /**
         * Keeps one wrapper per holder. The object in refHolder.e is reused only while its d field
         * equals the given database; otherwise a new o9.b_2 replaces it. Switching back and forth
         * between two databases therefore builds a fresh wrapper on every switch. The cast to
         * o9.b_2? throws ClassCastException if refHolder.e holds any other type.
         */
        @JvmStatic
        fun getOrCreateDbWrapper(
            refHolder: jm.c_2,
            sqLiteDatabase: SQLiteDatabase,
        ): o9.b_2 {
            val existing = refHolder.e as o9.b_2?
            if (existing != null && existing.d == sqLiteDatabase) {
                return existing
            }
            val wrapper = o9.b_2(sqLiteDatabase)
            refHolder.e = wrapper
            return wrapper
        }

        /**
         * Inverts the check: a descriptor accepted by check.a gives null, and a rejected one gives
         * check.description. A non-null result therefore means the check failed.
         */
        @JvmStatic
        fun describeIfNotExcluded(
            check: j60.e_2,
            functionDescriptor: x40.e_2,
        ): String? = if (!check.a(functionDescriptor)) {
            check.description
        } else {
            null
        }

        /**
         * Turns a Kotlin type into a JVM type object by trying cases in a fixed order, recursing
         * whenever a type has to be rewritten first. The cases are: the rebuilt function-type
         * form, predefined primitive, primitive-array and mapped classes, intersection types,
         * error classes, arrays, classes (with unwrapping and enum-entry handling), type
         * parameters, and finally descriptors expanded through s1(). writeGenericType is told
         * about each class-like result before it is returned, but not about error classes.
         * Anything that matches no case throws UnsupportedOperationException.
         */
        @JvmStatic
        fun mapKotlinTypeToJvm(
            kotlinType: c60.b0_2,
            mode: e50.r_2,
            writeGenericType: w30.l,
        ): Any? {
            // mode.c decides two things further down: whether the class at j40.o_2.Q becomes
            // java/lang/Class, and whether array elements keep the caller's mode whatever their
            // variance.
            val mapKClassToClass = mode.c
            val typeMappingConfiguration = e50.f_2.f
            if (g30.a_2.J(kotlinType)) {
                // Suspend function types are mapped as function types with a trailing continuation parameter.
                g30.a_2.J(kotlinType)
                val builtIns = ob.g_2.f0(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = g30.a_2.A(kotlinType)
                val contextReceiverTypes = g30.a_2.w(kotlinType)
                val parameterTypes = (g30.a_2.F(kotlinType) as Iterable<*>).map { (it as c60.v0_2).b() }
                val attributes = c60.n0_2.i
                val continuationConstructor = j40.q_2.a.v()
                g30.a_2.G(kotlinType)
                // The last type argument is taken as the return type, so a type with no arguments
                // would make last() throw NoSuchElementException.
                val returnType = (kotlinType.M().last() as c60.v0_2).b()
                // The extra parameter is built around the return type, and nullableAnyType becomes
                // the new return type. The rebuilt type gets kotlinType.e0() through M0_2 and is
                // then mapped again from the start.
                val parameterTypesWithContinuation = parameterTypes +
                    c60.c_2.u(attributes, continuationConstructor, listOf(ob.g_2.T(returnType)), false)
                val nullableAnyType = ob.g_2.f0(kotlinType).o()
                return mapKotlinTypeToJvm(
                    g30.a_2.q(
                        builtIns,
                        annotations,
                        receiverType,
                        contextReceiverTypes,
                        parameterTypesWithContinuation,
                        nullableAnyType,
                        false,
                    ).M0_2(kotlinType.e0()),
                    mode,
                    writeGenericType,
                )
            }
            val typeSystem = d60.m.d
            val constructor = typeSystem.N(kotlinType)
            // Yields a non-null value only for the predefined kinds handled below. Each
            // return@predefined null falls through to the general descriptor-based mapping after
            // this block.
            val predefinedType: Any? = run predefined@{
                if (!com.bumptech.glide.f_2.S(constructor)) {
                    return@predefined null
                }
                // The classifier lookups below need a c60.s0_2 constructor; any other constructor
                // stops the mapping with an IllegalArgumentException that names its runtime class.
                if (constructor !is c60.s0_2) {
                    val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                        .append(", ")
                    throw IllegalArgumentException(o3_2.n(x30.i0_2.a, constructor.javaClass, builder).toString())
                }
                val primitiveType = j40.i_2.t(constructor.m() as m40.f_2)
                if (primitiveType != null) {
                    // The primitive's ordinal selects one of eight JVM primitives in order, 0 to
                    // e50.k_2.a through 7 to e50.k_2.h. An ordinal beyond 7 ends in
                    // NoWhenBranchMatchedException, so a new primitive kind needs a branch here.
                    val jvmPrimitiveType: e50.j_2 = when (primitiveType.ordinal) {
                        0 -> e50.k_2.a
                        1 -> e50.k_2.b
                        2 -> e50.k_2.c
                        3 -> e50.k_2.d
                        4 -> e50.k_2.e
                        5 -> e50.k_2.f
                        6 -> e50.k_2.g
                        7 -> e50.k_2.h
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The second argument to qj.m.i is true when either b0 accepts the type or N
                    // finds the v40.y_2.p marker on it.
                    val nullable = com.bumptech.glide.f_2.b0(kotlinType) ||
                        com.bumptech.glide.f_2.N(kotlinType, v40.y_2.p)
                    return@predefined qj.m.i(jvmPrimitiveType, nullable)
                }
                if (constructor !is c60.s0_2) {
                    val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                        .append(", ")
                    throw IllegalArgumentException(o3_2.n(x30.i0_2.a, constructor.javaClass, builder).toString())
                }
                // For a primitive array the result is "[" followed by the value from t50.d_2.Y for
                // its element kind. A missing table entry calls t50.d_2.a(6) and then throws
                // NullPointerException.
                val arrayPrimitiveType = j40.i_2.r(constructor.m() as m40.f_2)
                if (arrayPrimitiveType != null) {
                    val builder = StringBuilder("[")
                    val jvmPrimitive = t50.d_2.Y.get(arrayPrimitiveType) as t50.d_2?
                    if (jvmPrimitive == null) {
                        t50.d_2.a(6)
                        throw NullPointerException()
                    }
                    return@predefined e50.f_2.c(builder.append(jvmPrimitive.c()).toString())
                }
                if (constructor !is c60.s0_2) {
                    val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                        .append(", ")
                    throw IllegalArgumentException(o3_2.n(x30.i0_2.a, constructor.javaClass, builder).toString())
                }
                val classifier = constructor.m()
                // A classifier that is null or rejected by j40.i_2.I is not treated as predefined
                // and takes the general path.
                if (classifier == null || !j40.i_2.I(classifier)) {
                    return@predefined null
                }
                if (constructor !is c60.s0_2) {
                    val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                        .append(", ")
                    throw IllegalArgumentException(o3_2.n(x30.i0_2.a, constructor.javaClass, builder).toString())
                }
                // Both steps can give null, either a missing fqName or no class id for it, and
                // either one sends the type to the general path.
                val fqName = s50.d_2.h(constructor.m() as m40.f_2)
                val classId = if (fqName != null) {
                    l40.d_2.f(fqName)
                } else {
                    null
                }
                if (classId == null) {
                    return@predefined null
                }
                // When mode.g is false, any class id that matches an entry of l40.d_2.n is refused
                // here, so that class goes through the descriptor-based mapping instead.
                if (!mode.g) {
                    val mutableMappings = l40.d_2.n as Iterable<*>
                    if (mutableMappings.any { (it as l40.c_2).a == classId }) {
                        return@predefined null
                    }
                }
                val internalName = t50.c_2.e(classId)
                e50.f_2.d(internalName)
            }
            // The predefined result is passed through qj.m.i with mode.a and reported to
            // writeGenericType before returning, just like the ordinary class results below.
            if (predefinedType != null) {
                val jvmType = qj.m.i(predefinedType, mode.a)
                writeGenericType.a(kotlinType, jvmType, mode)
                return jvmType
            }
            val typeConstructor = kotlinType.c0()
            // Intersection types map through their alternative type. With no alternative the
            // method fails with an AssertionError that lists the member types.
            if (typeConstructor is c60.a0_2) {
                val alternative = typeConstructor.a
                if (alternative == null) {
                    val types = typeConstructor.b
                    throw AssertionError(
                        "There should be no intersection type in existing descriptors, but found: " +
                            types.joinToString(),
                    )
                }
                return mapKotlinTypeToJvm(ob.g_2.s0(alternative), mode, writeGenericType)
            }
            // A type constructor without a descriptor cannot be mapped and throws
            // UnsupportedOperationException.
            val descriptor = typeConstructor.m()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // Error classes become the fixed name error/NonExistentClass and are returned without
            // calling writeGenericType.
            if (e60.l.f(descriptor)) {
                val errorType = e50.f_2.d("error/NonExistentClass")
                descriptor as m40.f_2
                return errorType
            }
            val isClass = descriptor is m40.f_2
            // Array types must carry exactly one type argument, otherwise
            // UnsupportedOperationException is thrown.
            if (isClass && j40.i_2.y(kotlinType)) {
                if (kotlinType.M().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val argument = kotlinType.M().get(0) as c60.v0_2
                val elementType = argument.b()
                // An IN-variance element maps to java/lang/Object. Otherwise the element's mode
                // comes from the variance ordinal (0 uses mode.i, 1 uses mode.h, others use
                // mode.f), each falling back to mode when null, unless mapKClassToClass keeps mode
                // for every variance.
                val elementJvmType: Any? = if (argument.a() == c60.g1_2.IN_VARIANCE) {
                    e50.f_2.d("java/lang/Object")
                } else {
                    val variance = argument.a()
                    val elementMode: e50.r_2 = if (!mapKClassToClass) {
                        when (variance.ordinal) {
                            0 -> mode.i ?: mode
                            1 -> mode.h ?: mode
                            else -> mode.f ?: mode
                        }
                    } else {
                        mode
                    }
                    mapKotlinTypeToJvm(elementType, elementMode, writeGenericType)
                }
                // The element result is cast to e50.k_2, so an element mapping that returns any
                // other type ends in ClassCastException.
                return e50.f_2.c("[" + e50.f_2.k(elementJvmType as e50.k_2))
            }
            if (isClass) {
                // When o50.f_2.b accepts the class and mode.b is false, the type is replaced by
                // the underlying type from c60.c_2.d, which gets a new empty HashSet on each call.
                // A null underlying type falls through to normal class mapping.
                if (o50.f_2.b(descriptor) && !mode.b) {
                    val underlyingType = c60.c_2.d(kotlinType, HashSet<Any>()) as c60.b0_2?
                    if (underlyingType != null) {
                        // The copied mode passes true as its second constructor argument, in the
                        // place of the mode.b flag that guards this branch, and keeps every other
                        // field of mode.
                        return mapKotlinTypeToJvm(
                            underlyingType,
                            e50.r_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, 512),
                            writeGenericType,
                        )
                    }
                }
                // With mapKClassToClass set, the class recognised by j40.i_2.b with j40.o_2.Q maps
                // straight to java/lang/Class.
                if (mapKClassToClass) {
                    if (j40.i_2.b(descriptor as m40.f_2, j40.o_2.Q)) {
                        val classType = e50.f_2.d("java/lang/Class")
                        writeGenericType.a(kotlinType, classType, mode)
                        return classType
                    }
                }
                var classDescriptor = descriptor as m40.f_2
                classDescriptor.a()
                // An enum entry is swapped for its container, so entries use the internal name of
                // the enum class that holds them.
                if (classDescriptor.f() == m40.g_2.ENUM_ENTRY) {
                    classDescriptor = classDescriptor.m_3() as m40.f_2
                }
                val original = classDescriptor.a()
                // getInternalName builds the slash-separated name with "$" between nested classes,
                // for example "a/b/Outer$Inner".
                val classType = e50.f_2.d(getInternalName(original, typeMappingConfiguration))
                writeGenericType.a(kotlinType, classType, mode)
                return classType
            }
            // A type parameter maps as its upper bound, made nullable through m0 when
            // kotlinType.e0() holds. The recursion passes m60.c_2.d instead of the caller's
            // writeGenericType, so the caller's callback does not see this result.
            if (descriptor is m40.s0_2) {
                val upperBound = ob.g_2.g0(descriptor)
                return mapKotlinTypeToJvm(
                    if (kotlinType.e0()) {
                        ob.g_2.m0(upperBound)
                    } else {
                        upperBound
                    },
                    mode,
                    m60.c_2.d,
                )
            }
            // Any remaining descriptor is accepted only if it is an m40.r0_2 and mode.j is set; it
            // is then expanded with s1() and mapped again.
            if (descriptor !is m40.r0_2 || !mode.j) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapKotlinTypeToJvm((descriptor as a60.b0_2).s1(), mode, writeGenericType)
        }

        /**
         * On API 31 (S) and later the result comes from c5.c_2.c. On older versions c5.b_2.a is
         * called and pullDistance is returned unchanged, so callers always get a usable distance.
         */
        @JvmStatic
        fun pullEdgeEffect(
            effect: EdgeEffect,
            pullDistance: Float,
            displacement: Float,
        ): Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            c5.c_2.c(effect, pullDistance, displacement)
        } else {
            c5.b_2.a(effect, pullDistance, displacement)
            pullDistance
        }

        /**
         * Decodes a 4-bit block size key. Examples: key 1 gives 192; key 3 gives 576 shl 1 = 1152;
         * key 5 gives 576 shl 3 = 4608; key 12 gives 256 shl 4 = 4096. Keys 6 and 7 read the size
         * minus one from data through v() or A(), which advances its position. Key 0 gives -1,
         * which matchesHeader treats as invalid.
         */
        @JvmStatic
        fun computeBlockSize(
            blockSizeKey: Int,
            data: tf.s_2,
        ): Int = when (blockSizeKey) {
            1 -> 192
            2, 3, 4, 5 -> 576 shl (blockSizeKey - 2)
            6 -> data.v() + 1
            7 -> data.A() + 1
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (blockSizeKey - 8)
            else -> -1
        }

        /**
         * Removes one value stored under key. For a w.f0_2 holder, l(value) reports whether it
         * removed the value, and the key is dropped once g() reports true afterwards. For a single
         * value, equality uses ==, unlike removeValueFromAll, which compares by identity. A
         * missing key returns false.
         */
        @JvmStatic
        fun removeValueIfMatch(
            map: w.e0_2,
            key: Any?,
            value: Any?,
        ): Boolean {
            val current = map.g(key)
                ?: return false
            if (current is w.f0_2) {
                val removed = current.l(value)
                if (removed && current.g()) {
                    map.k(key)
                }
                return removed
            }
            if (current == value) {
                map.k(key)
                return true
            }
            return false
        }

        /**
         * Visits every occupied slot of the map and removes the value there. Holders drop the
         * value and lose their slot when g() then reports true; single values lose their slot only
         * when they are the very same object (===).
         */
        @JvmStatic
        fun removeValueFromAll(
            map: w.e0_2,
            value: Any?,
        ) {
            val metadata = map.a
            // Each metadata long describes eight slots, one byte per slot. The loop runs through
            // group lastIndex, which is two less than the array length, so the final long is never
            // scanned.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var slots = metadata[groupIndex]
                    // The mask 0x8080808080808080 keeps, for each byte, a result bit that is set
                    // only when that byte has its high bit set and its lowest bit clear. The whole
                    // group is skipped when all eight bytes meet that condition, that is when no
                    // byte is below 128.
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // For groups before lastIndex, the inverted difference is non-negative, so
                        // count is 8. For the last group the difference is 0, its inverse is -1
                        // and ushr 31 gives 1, so count is 7, and the return below ends the scan.
                        val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until count) {
                            // Bytes below 128 mark occupied slots; the slot index is group * 8 +
                            // position, for example group 2 position 5 gives 21.
                            if ((slots and 0xffL) < 128L) {
                                val index = (groupIndex shl 3) + slotIndex
                                val existingValue = map.c[index]
                                val shouldRemove = if (existingValue is w.f0_2) {
                                    existingValue.l(value)
                                    existingValue.g()
                                } else {
                                    existingValue === value
                                }
                                if (shouldRemove) {
                                    map.l(index)
                                }
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) {
                            return
                        }
                    }
                    if (groupIndex == lastIndex) {
                        return
                    }
                    groupIndex++
                }
            }
        }

        /**
         * Resolves with resolveRefs set to true, so references are followed to the final value. An
         * attribute the theme does not define gives null instead of a stale TypedValue.
         */
        @JvmStatic
        fun resolveThemeAttribute(
            context: Context,
            attributeResId: Int,
        ): TypedValue? {
            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(attributeResId, typedValue, true)) {
                typedValue
            } else {
                null
            }
        }

        @JvmStatic
        fun resolveBooleanAttr(
            context: Context,
            attributeResId: Int,
            defaultValue: Boolean,
        ): Boolean {
            val typedValue = resolveThemeAttribute(context, attributeResId)
            // Type 18 is TypedValue.TYPE_INT_BOOLEAN. Any other type, or an unresolved attribute,
            // falls back to defaultValue.
            if (typedValue != null && typedValue.type == 18) {
                return typedValue.data != 0
            }
            return defaultValue
        }

        /**
         * Like resolveThemeAttribute, but a missing attribute throws IllegalArgumentException
         * whose message names the component and the attribute's resource name. getResourceName can
         * itself throw if the id is unknown.
         */
        @JvmStatic
        fun requireThemeAttribute(
            context: Context,
            componentName: String,
            attributeResId: Int,
        ): TypedValue = resolveThemeAttribute(context, attributeResId) ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attributeResId),
            ),
        )

        /**
         * Sizes 0 and 1 use the shared empty list and singletonList. Larger lists are copied
         * first, so later changes to statementGroupList do not show through the returned view.
         */
        @JvmStatic
        fun toImmutableList(statementGroupList: ArrayList<Any?>): List<Any?> = when (statementGroupList.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(statementGroupList.first())
            else -> Collections.unmodifiableList(ArrayList(statementGroupList))
        }

        /**
         * Copying into a LinkedHashMap keeps the source's iteration order and detaches the result
         * from later changes to map; one entry becomes a singletonMap of that key and value.
         */
        @JvmStatic
        fun toImmutableMap(map: Map<Any?, Any?>): Map<Any?, Any?> = when (map.size) {
            0 -> emptyMap()
            1 -> {
                val onlyEntry = map.entries.first()
                Collections.singletonMap(onlyEntry.key, onlyEntry.value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

        /**
         * Names codes 0 to 9; every other code, including negative ones, gives "Invalid".
         */
        @JvmStatic
        fun inputTypeName(type: Int): String = when (type) {
            0 -> "Unspecified"
            1 -> "Text"
            2 -> "Ascii"
            3 -> "Number"
            4 -> "Phone"
            5 -> "Uri"
            6 -> "Email"
            7 -> "Password"
            8 -> "NumberPassword"
            9 -> "Decimal"
            else -> "Invalid"
        }

        /**
         * Climbs from group to the root through reader.q, passing each group to collector.h, and
         * returns collector.d. The first call gets data as its extra argument; each ancestor
         * instead gets the anchor of the child it was reached from. The loop stops once the parent
         * index goes negative.
         */
        @JvmStatic
        fun collectGroupData(
            reader: j1.i2_2,
            group: Int,
            data: Int?,
        ): ArrayList<*> {
            var auxData: Any? = data
            val collector: f50.b_2 = w1.j_2(reader)
            var current = group
            var parent = reader.q(current)
            var anchor: j1.a_2 = reader.a(current)
            while (current >= 0) {
                // Groups for which reader.k is false pass the sentinel j1.n_2.a instead of their
                // own reader.p data.
                val groupData = if (reader.k(current)) {
                    reader.p(reader.b, current)
                } else {
                    j1.n_2.a
                }
                collector.h(reader.i(current), groupData, reader.a.o(current), auxData)
                // The two branches differ only in advancing the anchor. When there is no parent,
                // current becomes negative and the while condition ends the walk after this one
                // last call.
                if (parent >= 0) {
                    val parentAnchor = reader.a(parent)
                    val grandParent = reader.q(parent)
                    auxData = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = grandParent
                } else {
                    current = parent
                    auxData = anchor
                }
            }
            return collector.d
        }

        /**
         * Shows a row with a share control (icon and text) and, only when following is true, a
         * second clickable area with text and an arrow. Clicks go through lambdas built with
         * analytics and screenName, which are kept between calls until their inputs change.
         */
        @JvmStatic
        fun ShareSection(
            following: Boolean,
            onClickShare: () -> Any?,
            onClickCpList: () -> Any?,
            screenName: com.ixvano.android.dmenunews.analytics.parameter.i2_2,
            modifier: x1.t_2,
            composer: j1.s_2,
            changed: Int,
        ) {
            composer.b0(-442887420)
            // Builds a dirty mask with one 3-bit field per parameter: 4 or 2 for following, 32 or
            // 16 for onClickShare, 256 or 128 for onClickCpList, 2048 or 1024 for screenName. The
            // higher value of each pair is used when the composer reports that argument as
            // changed.
            val dirty = changed or (if (composer.g(following)) 4 else 2) or
                (if (composer.h(onClickShare)) 32 else 16) or
                (if (composer.h(onClickCpList)) 256 else 128) or
                (if (composer.f(screenName)) 2048 else 1024)
            // 0x2492 (9362) needs bit 0 clear and the lower value of every field, including 0x2000
            // for modifier, which only changed can supply. Example: changed = 8192 with nothing
            // reported changed gives 8192|2|16|128|1024 = 9362, so composer.C() decides whether
            // the body is skipped.
            if ((dirty and 0x2493) == 9362 && composer.C()) {
                composer.T()
            } else {
                val analytics = composer.j(hw.l.e) as ip.a_2
                val contentColor: Long
                // The same check on b0.n_2.r(composer) picks between the Q() and x() colours of
                // the scheme read from hw.l.d; icons and both texts use the chosen colour.
                if (b0.n_2.r(composer)) {
                    composer.Z(421480878)
                    contentColor = (composer.j(hw.l.d) as hw.b_2).Q()
                    composer.p(false)
                } else {
                    composer.Z(421535531)
                    contentColor = (composer.j(hw.l.d) as hw.b_2).x()
                    composer.p(false)
                }
                val rowModifier = h0.f_2.A(modifier.c(h0.c2_2.a), 10f, 0.0F, 2)
                val centerVertically = x1.c_2.V
                val start = h0.l.a
                val rowPolicy = h0.v1_2.a(start, centerVertically, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = x1.a_2.c(composer, rowModifier)
                val nodeConstructor = x2.g_2.b
                // From here on, every composer.d0() is followed by either
                // composer.k(nodeConstructor) or composer.n0(), depending on composer.S, and later
                // by a matching composer.p(true). Adding or removing one of these blocks must keep
                // those calls paired.
                composer.d0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = x2.g_2.g
                j1.j_2.F(composer, rowPolicy, setMeasurePolicy)
                val setLocals = x2.g_2.f
                j1.j_2.F(composer, rowLocals, setLocals)
                val setKeyHash = x2.g_2.j
                j1.j_2.x(composer, rowKeyHash, setKeyHash)
                val reuseUpdate = x2.g_2.k
                j1.j_2.B(composer, reuseUpdate)
                val setModifier = x2.g_2.d
                j1.j_2.F(composer, rowMaterialized, setModifier)
                val baseModifier = x1.q_2.d
                val shareBoxModifier = h0.y1_2.a(baseModifier)
                val shareBoxPolicy = h0.r_2.d(x1.c_2.v, false)
                val shareBoxKeyHash = composer.T.hashCode()
                val shareBoxLocals = composer.l()
                val shareBoxMaterialized = x1.a_2.c(composer, shareBoxModifier)
                composer.d0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, shareBoxPolicy, setMeasurePolicy)
                j1.j_2.F(composer, shareBoxLocals, setLocals)
                a4.a_2.p(shareBoxKeyHash, composer, setKeyHash, composer, reuseUpdate)
                j1.j_2.F(composer, shareBoxMaterialized, setModifier)
                val shareModifier = h0.c2_2.u(baseModifier, null, 3)
                composer.Z(222080725)
                val analyticsChanged = composer.h(analytics)
                val screenNameBits = dirty and 0x1c00
                // The share lambda is rebuilt when analytics is reported changed, when the
                // screenName field equals 2048, or when the onClickShare field equals 32.
                // Otherwise the value returned by composer.N() is reused as long as it is not the
                // sentinel j1.n_2.a.
                val shareInvalid = analyticsChanged or (screenNameBits == 2048) or ((dirty and 0x70) == 32)
                var shareSlot: Any? = composer.N()
                val empty = j1.n_2.a
                if (shareInvalid || shareSlot == empty) {
                    // The trailing 1 selects the share variant of nw.b0_2; the cp-list lambda
                    // below passes 2 with onClickCpList.
                    shareSlot = nw.b0_2(analytics, screenName, onClickShare, 1)
                    composer.k0(shareSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onShare = shareSlot as () -> Any?
                composer.p(false)
                // The share click handler goes through y3_2.O with the composer, while the cp-list
                // handler is passed to b0.n_2.l directly.
                val clickableShare = b0.n_2.l(shareModifier, false, null, y3_2.O(onShare, composer), 15)
                val shareRowPolicy = h0.v1_2.a(start, centerVertically, composer, 48)
                val shareRowKeyHash = composer.T.hashCode()
                val shareRowLocals = composer.l()
                val shareRowMaterialized = x1.a_2.c(composer, clickableShare)
                composer.d0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, shareRowPolicy, setMeasurePolicy)
                j1.j_2.F(composer, shareRowLocals, setLocals)
                a4.a_2.p(shareRowKeyHash, composer, setKeyHash, composer, reuseUpdate)
                j1.j_2.F(composer, shareRowMaterialized, setModifier)
                val shareIcon = b80.g_2.L(R.drawable.ic_share, 6, composer)
                val shareDescription = android.support.v4.media.session.b_2.C(R.string.article_share, composer)
                val iconSize = 20f
                g1.e1_2.b(shareIcon, shareDescription, h0.c2_2.n(baseModifier, iconSize), contentColor, composer, 384, 0)
                val shareText = android.support.v4.media.session.b_2.C(R.string.article_share, composer)
                val typography: z2 = hw.l.b
                val shareTextStyle = (composer.j(typography) as hw.m).O
                f6_2.b(
                    shareText, null, contentColor, 0L, null, 0L, null, t3.k_2(5), 0L, 0, false, 0, 0, null,
                    shareTextStyle, composer, 0, 0, 130042,
                )
                composer.p(true)
                composer.p(true)
                composer.Z(-445370857)
                // The cp-list part sits inside its own group keyed -445370857, which is emitted
                // whether or not following is true, so the group structure stays the same when
                // following changes.
                if (following) {
                    h0.f_2.e(composer, h0.c2_2.s(baseModifier, 16f, 0.0F, 2))
                    val cpListBoxModifier = h0.y1_2.a(baseModifier)
                    val centerEnd = x1.c_2.Q
                    val cpListBoxPolicy = h0.r_2.d(centerEnd, false)
                    val cpListBoxKeyHash = composer.T.hashCode()
                    val cpListBoxLocals = composer.l()
                    val cpListBoxMaterialized = x1.a_2.c(composer, cpListBoxModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, cpListBoxPolicy, setMeasurePolicy)
                    j1.j_2.F(composer, cpListBoxLocals, setLocals)
                    a4.a_2.p(cpListBoxKeyHash, composer, setKeyHash, composer, reuseUpdate)
                    j1.j_2.F(composer, cpListBoxMaterialized, setModifier)
                    val cpListModifier = h0.c2_2.u(baseModifier, null, 3)
                    composer.Z(222136468)
                    // Uses the onClickCpList field instead (256 in the 0x380 bits) together with
                    // the same analytics and screenName conditions as the share lambda.
                    val cpListInvalid = composer.h(analytics) or (screenNameBits == 2048) or
                        ((dirty and 0x380) == 256)
                    var cpListSlot: Any? = composer.N()
                    if (cpListInvalid || cpListSlot == empty) {
                        cpListSlot = nw.b0_2(analytics, screenName, onClickCpList, 2)
                        composer.k0(cpListSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCpList = cpListSlot as () -> Any?
                    composer.p(false)
                    val clickableCpList = b0.n_2.l(cpListModifier, false, null, onCpList, 15)
                    val cpListContentPolicy = h0.r_2.d(centerEnd, false)
                    val cpListContentKeyHash = composer.T.hashCode()
                    val cpListContentLocals = composer.l()
                    val cpListContentMaterialized = x1.a_2.c(composer, clickableCpList)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, cpListContentPolicy, setMeasurePolicy)
                    j1.j_2.F(composer, cpListContentLocals, setLocals)
                    a4.a_2.p(cpListContentKeyHash, composer, setKeyHash, composer, reuseUpdate)
                    j1.j_2.F(composer, cpListContentMaterialized, setModifier)
                    val cpListText = android.support.v4.media.session.b_2.C(R.string.article_cp_list, composer)
                    val cpListTextStyle = (composer.j(typography) as hw.m).O
                    f6_2.b(
                        cpListText, h0.f_2.C(baseModifier, 0.0F, 0.0F, iconSize, 0.0F, 11), contentColor, 0L, null, 0L,
                        null, t3.k_2(6), 0L, 0, false, 0, 0, null, cpListTextStyle, composer, 48, 0, 130040,
                    )
                    g1.e1_2.b(
                        b80.g_2.L(R.drawable.ic_arrow_right, 6, composer),
                        android.support.v4.media.session.b_2.C(R.string.article_cp_list, composer),
                        h0.c2_2.n(baseModifier, iconSize),
                        contentColor,
                        composer,
                        384,
                        0,
                    )
                    composer.p(true)
                    composer.p(true)
                }
                composer.p(false)
                composer.p(true)
            }
            // composer.s() may return null; when it does not, scope.d gets a nw.g0_2 built from
            // the original arguments and changed, not dirty.
            val scope = composer.s()
            if (scope != null) {
                scope.d = nw.g0_2(following, onClickShare, onClickCpList, screenName, modifier, changed)
            }
        }

        /**
         * Shows a pull-to-refresh box around the tab content from k20.c_2.h, plus a refresh
         * indicator and ob.g_2.R aligned at the edges. It keeps a coroutine scope, a refreshing
         * flag and a screen value, all created once, and resolves the view model through the
         * ViewModelStoreOwner when defaults apply.
         */
        @JvmStatic
        fun FollowingTabContent(
            tab: hv.r_2,
            onRefresh: (Any?) -> Any?,
            isSameTabId: Boolean,
            swipeRefreshFocusRequester: Boolean,
            resetSelectedSameTab: () -> Any?,
            currentTab: String,
            fixedCurrentTab: String,
            isSubscribed: Boolean,
            resetIsPagingSameTabId: sx.k_2,
            followingTabScreenChanged: (Any?) -> Any?,
            modifier: x1.t_2,
            viewModel: vw.z_2,
            composer: j1.s_2,
            changed: Int,
        ) {
            composer.b0(584837817)
            // Nine of the twelve inputs get 3-bit fields, from 4/2 for tab up to 67108864/33554432
            // for resetIsPagingSameTabId. followingTabScreenChanged, modifier and viewModel
            // contribute nothing here beyond what changed already holds.
            val dirty = changed or (if (composer.f(tab)) 4 else 2) or
                (if (composer.h(onRefresh)) 32 else 16) or
                (if (composer.g(isSameTabId)) 256 else 128) or
                (if (composer.g(swipeRefreshFocusRequester)) 2048 else 1024) or
                (if (composer.h(resetSelectedSameTab)) 16384 else 8192) or
                (if (composer.f(currentTab)) 131072 else 65536) or
                (if (composer.f(fixedCurrentTab)) 1048576 else 524288) or
                (if (composer.g(isSubscribed)) 8388608 else 4194304) or
                (if (composer.h(resetIsPagingSameTabId)) 67108864 else 33554432)
            val modifierOut: x1.t_2
            val viewModelOut: vw.z_2
            // 0x12492492 requires bit 0 clear and the unchanged value in every field; its top bit,
            // 0x10000000, falls in followingTabScreenChanged's field and can only come from
            // changed.
            if ((dirty and 0x12492493) == 306783378 && composer.C()) {
                composer.T()
                modifierOut = modifier
                viewModelOut = viewModel
            } else {
                composer.V()
                val baseModifier = x1.q_2.d
                val resolvedViewModel: vw.z_2
                // When bit 0 of changed is set and composer.A() is false, the given viewModel and
                // modifier are kept. Otherwise the view model is resolved and modifierOut becomes
                // x1.q_2.d, whatever modifier was passed.
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.T()
                    resolvedViewModel = viewModel
                    modifierOut = modifier
                } else {
                    // With no ViewModelStoreOwner available, composition fails with
                    // IllegalStateException and nothing is drawn.
                    val owner = c6.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val koinScope = wm.l.t(owner, composer)
                    // Owners of type y5.j_2 supply their own extras through e(); any other owner
                    // gets b6.a_2.b.
                    val extras: b6.c_2 = if (owner is y5.j_2) {
                        owner.e()
                    } else {
                        b6.a_2.b
                    }
                    resolvedViewModel = k80.b_2.b0(
                        x30.i0_2.a.b(vw.z_2::class.java),
                        owner,
                        null,
                        koinScope,
                        extras,
                        composer,
                    ) as vw.z_2
                    modifierOut = baseModifier
                }
                composer.q()
                var coroutineScopeSlot: Any? = composer.N()
                val empty = j1.n_2.a
                // The scope is created only when the slot is empty, so it survives later
                // compositions with the same context.
                if (coroutineScopeSlot == empty) {
                    coroutineScopeSlot = j1.j_2.p(EmptyCoroutineContext, composer)
                    composer.k0(coroutineScopeSlot)
                }
                val coroutineScope = coroutineScopeSlot as x60.z_2
                composer.Z(1348359908)
                val tabStateSlot = composer.N()
                val tabState = (if (tabStateSlot == empty) kb.b_2.m(composer) else tabStateSlot) as xv.t1_2
                composer.p(false)
                val context = composer.j(LocalContext) as Context
                // Only the context itself or one ContextWrapper layer is checked; an activity
                // behind two or more wrappers gives null, and the actions built from it receive
                // null.
                val activity: k.g_2? = if (context is k.g_2) {
                    context
                } else if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    if (baseContext is k.g_2) {
                        baseContext
                    } else {
                        null
                    }
                } else {
                    null
                }
                val analytics = composer.j(hw.l.e) as ip.a_2
                composer.Z(1348372457)
                var refreshingSlot: Any? = composer.N()
                // The refreshing state starts false and is made only once; setRefreshing and the
                // refresh action both change this same state object.
                if (refreshingSlot == empty) {
                    refreshingSlot = j1.j_2.z(false)
                    composer.k0(refreshingSlot)
                }
                val refreshingState = refreshingSlot as j1.z0_2
                var screenSlot: Any? = sy.a_2.e(1348374544, composer, false)
                if (screenSlot == empty) {
                    screenSlot = j1.j_2.z(com.ixvano.android.dmenunews.analytics.parameter.y_2.a)
                    composer.k0(screenSlot)
                }
                val screenState = screenSlot as j1.z0_2
                composer.p(false)
                val isRefreshing = refreshingState.value as Boolean
                composer.Z(1348381068)
                // The pull-refresh action is rebuilt when the onRefresh field equals 32 or the
                // coroutine scope or analytics is reported changed; it closes over refreshingState
                // and screenState.
                val refreshInvalid = ((dirty and 0x70) == 32) or composer.h(coroutineScope) or composer.h(analytics)
                var refreshSlot: Any? = composer.N()
                if (refreshInvalid || refreshSlot == empty) {
                    val refreshAction = ax.d_2(coroutineScope, onRefresh, analytics, refreshingState, screenState, 1)
                    composer.k0(refreshAction)
                    refreshSlot = refreshAction
                }
                @Suppress("UNCHECKED_CAST")
                val onPullRefresh = refreshSlot as () -> Any?
                composer.p(false)
                // isRefreshing is read from refreshingState at this point, so the pull-refresh
                // state and the later indicator both follow the same value.
                val pullRefreshState = d40.f0_2.G(isRefreshing, onPullRefresh, composer)
                val boxModifier = g5_2.Y(modifierOut, pullRefreshState, true)
                val boxPolicy = h0.r_2.d(x1.c_2.d, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = x1.a_2.c(composer, boxModifier)
                val nodeConstructor = x2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, boxPolicy, x2.g_2.g)
                j1.j_2.F(composer, boxLocals, x2.g_2.f)
                j1.j_2.x(composer, boxKeyHash, x2.g_2.j)
                j1.j_2.B(composer, x2.g_2.k)
                j1.j_2.F(composer, boxMaterialized, x2.g_2.d)
                composer.Z(371182021)
                val viewModelChanged = composer.f(resolvedViewModel)
                var closeBannerSlot: Any? = composer.N()
                // The close-banner action is a reference to the view model's closeAddNoticeBanner
                // and is rebuilt whenever composer.f reports a different resolvedViewModel.
                if (viewModelChanged || closeBannerSlot == empty) {
                    closeBannerSlot = b0.n0_2(
                        0,
                        resolvedViewModel,
                        vw.z_2::class.java,
                        "closeAddNoticeBanner",
                        "closeAddNoticeBanner()V",
                        0,
                        2,
                    )
                    composer.k0(closeBannerSlot)
                }
                viewModelOut = resolvedViewModel
                val closeBanner = closeBannerSlot as d40.f_2
                composer.p(false)
                val isRefreshingNow = refreshingState.value as Boolean
                @Suppress("UNCHECKED_CAST")
                val onCloseBanner = closeBanner as () -> Any?
                composer.Z(371191323)
                var setRefreshingSlot: Any? = composer.N()
                if (setRefreshingSlot == empty) {
                    setRefreshingSlot = ax.b_2(refreshingState, 10)
                    composer.k0(setRefreshingSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val setRefreshing = setRefreshingSlot as (Any?) -> Any?
                composer.p(false)
                composer.Z(371194136)
                val activityChanged = composer.h(activity)
                var firstActivitySlot: Any? = composer.N()
                // Two activity actions come from cx.h_2 with tags 0 and 1; each is rebuilt when
                // the activity is reported changed.
                if (activityChanged || firstActivitySlot == empty) {
                    firstActivitySlot = cx.h_2(activity, 0)
                    composer.k0(firstActivitySlot)
                }
                @Suppress("UNCHECKED_CAST")
                val firstActivityAction = firstActivitySlot as () -> Any?
                composer.p(false)
                composer.Z(371199931)
                val activityChangedAgain = composer.h(activity)
                var secondActivitySlot: Any? = composer.N()
                if (activityChangedAgain || secondActivitySlot == empty) {
                    secondActivitySlot = cx.h_2(activity, 1)
                    composer.k0(secondActivitySlot)
                }
                @Suppress("UNCHECKED_CAST")
                val secondActivityAction = secondActivitySlot as () -> Any?
                var screenChangedSlot: Any? = sy.a_2.e(371206023, composer, false)
                if (screenChangedSlot == empty) {
                    screenChangedSlot = ax.g1_2(followingTabScreenChanged, screenState, 1)
                    composer.k0(screenChangedSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onScreenChanged = screenChangedSlot as (Any?) -> Any?
                composer.p(false)
                // The callee's masks are repacked from dirty. Shifting by 12 moves the fields of
                // currentTab, fixedCurrentTab, isSubscribed and resetIsPagingSameTabId (bits 16 to
                // 27) down to the callee's slots 1 to 4. dirty shl 12 carries
                // swipeRefreshFocusRequester to slot 7, and dirty shl 18 carries isSameTabId to
                // slot 8.
                val shifted = dirty shr 12
                k20.c_2.h(
                    tab, currentTab, fixedCurrentTab, isSubscribed, resetIsPagingSameTabId, onCloseBanner, tabState,
                    swipeRefreshFocusRequester, isSameTabId, isRefreshingNow, onRefresh, setRefreshing,
                    resetSelectedSameTab, firstActivityAction, secondActivityAction, onScreenChanged, null,
                    viewModelOut, composer,
                    (dirty and 0xe) or 0x180000 or (shifted and 0x70) or (shifted and 0x380) or
                        (shifted and 0x1c00) or (shifted and 0xe000) or (0x1c00000 and (dirty shl 12)) or
                        (0xe000000 and (dirty shl 18)),
                    ((dirty shr 3) and 0xe) or 0x30 or ((dirty shr 6) and 0x380),
                    65536,
                )
                val indicatorRefreshing = refreshingState.value as Boolean
                val indicatorBackgroundColor: Long
                // Background and content colours of the indicator each come from two colours
                // picked by b0.n_2.r(composer): H() or s() for the background, i() or x() for the
                // content.
                if (b0.n_2.r(composer)) {
                    composer.Z(371221131)
                    indicatorBackgroundColor = (composer.j(hw.l.d) as hw.b_2).H()
                } else {
                    composer.Z(371222159)
                    indicatorBackgroundColor = (composer.j(hw.l.d) as hw.b_2).s()
                }
                composer.p(false)
                val indicatorContentColor: Long
                if (b0.n_2.r(composer)) {
                    composer.Z(371224906)
                    indicatorContentColor = (composer.j(hw.l.d) as hw.b_2).i()
                } else {
                    composer.Z(371225901)
                    indicatorContentColor = (composer.j(hw.l.d) as hw.b_2).x()
                }
                composer.p(false)
                val topCenter = x1.c_2.e
                val boxScope = h0.u_2.a
                e1.g_2.b(
                    indicatorRefreshing,
                    pullRefreshState,
                    x1.a_2.d(boxScope.a(baseModifier, topCenter), 2.0F),
                    indicatorBackgroundColor,
                    indicatorContentColor,
                    true,
                    composer,
                    196672,
                )
                // ob.g_2.R receives tabState with padding of 16f and a 56f value, placed at
                // alignment x1.c_2.S inside the box.
                ob.g_2.R(
                    tabState,
                    h0.f_2.C(h0.f_2.y(boxScope.a(baseModifier, x1.c_2.S), 16f), 0.0F, 0.0F, 0.0F, 56f, 7),
                    cx.d_2.a,
                    composer,
                    390,
                )
                composer.p(true)
            }
            // The stored cx.i_2 lambda captures modifierOut and viewModelOut, so a resolved view
            // model is handed back instead of the original parameter.
            val scope = composer.s()
            if (scope != null) {
                scope.d = cx.i_2(
                    tab, onRefresh, isSameTabId, swipeRefreshFocusRequester, resetSelectedSameTab, currentTab,
                    fixedCurrentTab, isSubscribed, resetIsPagingSameTabId, followingTabScreenChanged, modifierOut,
                    viewModelOut, changed,
                )
            }
        }

        /**
         * Shows a button with shape o0.f_2.a(4), colours taken from the colour scheme and a border
         * from style, unless b0.n_2.r(composer) is true, in which case there is no border. The
         * button always receives true as its enabled argument.
         */
        @JvmStatic
        fun StyledButton(
            onClick: () -> Any?,
            style: xv.n1_2,
            modifier: x1.t_2,
            enabled: Boolean,
            content: r1.c_2,
            composer: j1.s_2,
            changed: Int,
        ) {
            composer.b0(362822506)
            // The constant 0xc00 puts the fixed value 3 into the enabled field (bits 10 to 12);
            // only onClick and style are compared through the composer.
            val dirty = changed or (if (composer.h(onClick)) 4 else 2) or (if (composer.f(style)) 32 else 16) or 0xc00
            var enabledOut = enabled
            // The skip test needs modifier's 128 bit and content's 8192 bit to come from changed,
            // because dirty never sets them itself.
            if ((dirty and 0x2493) == 9362 && composer.C()) {
                composer.T()
            } else {
                composer.Z(2053382436)
                val border: b0.v_2?
                if (b0.n_2.r(composer)) {
                    border = null
                } else {
                    val borders = style.a
                    composer.Z(1685903224)
                    // The border is read as state from style.a.a, so it is taken from the current
                    // value of that state at this composition.
                    val borderState: y2_2 = j1.j_2.D(borders.a, composer)
                    composer.p(false)
                    border = borderState.value as b0.v_2
                }
                composer.p(false)
                val shape = o0.f_2.a(4)
                composer.Z(-887997105)
                val colorScheme: z2 = hw.l.d
                // The third and fourth colours are variants at 0.5 alpha of V() and l(); the
                // fourth is combined with s() through e2.a0_2.k.
                val buttonColors = g1.j_2.a(
                    (composer.j(colorScheme) as hw.b_2).V(),
                    (composer.j(colorScheme) as hw.b_2).l(),
                    e2.t_2.b(0.5F, (composer.j(colorScheme) as hw.b_2).V()),
                    e2.a0_2.k(
                        e2.t_2.b(0.5F, (composer.j(colorScheme) as hw.b_2).l()),
                        (composer.j(colorScheme) as hw.b_2).s(),
                    ),
                    composer,
                    0,
                )
                composer.p(false)
                g1.f_2.a(
                    onClick,
                    modifier,
                    true,
                    shape,
                    buttonColors,
                    null,
                    border,
                    style.b,
                    r1.d_2.c(-1828663942, gx.l(9, style, content), composer),
                    composer,
                    (dirty and 0xe) or 0x300001b0,
                    288,
                )
                // enabledOut is true after the button has been emitted, and the original enabled
                // value is kept only when the body is skipped.
                enabledOut = true
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = nw.g0_2(onClick, style, modifier, enabledOut, content, changed)
            }
        }

        /**
         * Shows an article image in a box whose aspect ratio is taken from the image itself,
         * covered by a gradient strip at the bottom, an optional label when article.f is an
         * xu.k_2, and ArticleDetails placed at the bottom start.
         */
        @JvmStatic
        fun ArticleCard(
            article: xu.c0_2,
            modifier: x1.t_2,
            composer: j1.s_2,
            changed: Int,
        ) {
            composer.b0(1618470945)
            // The article field is measured only when changed leaves bits 1 and 2 empty; 0x30
            // always fills the modifier field, so the skip test on 0x13 then depends on article
            // and bit 0.
            val dirty = (
                if ((changed and 6) == 0) {
                    (if (composer.f(article)) 4 else 2) or changed
                } else {
                    changed
                }
                ) or 0x30
            val modifierOut: x1.t_2
            if ((dirty and 0x13) == 18 && composer.C()) {
                composer.T()
                modifierOut = modifier
            } else {
                val fillMaxWidth = h0.c2_2.a
                val image = article.e
                // Width-to-height ratio is image.e / image.i in floating point: 1200 and 800 give
                // 1.5. An i of 0 gives Infinity or NaN instead of an exception.
                val imageBoxModifier = h0.f_2.h(fillMaxWidth, image.e.toFloat() / image.i)
                val boxPolicy = h0.r_2.d(x1.c_2.d, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = x1.a_2.c(composer, imageBoxModifier)
                val nodeConstructor = x2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, boxPolicy, x2.g_2.g)
                j1.j_2.F(composer, boxLocals, x2.g_2.f)
                j1.j_2.x(composer, boxKeyHash, x2.g_2.j)
                j1.j_2.B(composer, x2.g_2.k)
                j1.j_2.F(composer, boxMaterialized, x2.g_2.d)
                d9.w_2.g(article.d, article.e, true, xu.v0_2.v, 0, null, composer, 28032)
                val gradientModifier = h0.f_2.h(fillMaxWidth, 4.5F)
                // The gradient runs from e2.t_2.f to the scheme's I() colour over a strip whose
                // ratio of 4.5 keeps it much lower than it is wide.
                val gradientColors = listOf(
                    e2.t_2(e2.t_2.f),
                    e2.t_2((composer.j(hw.l.d) as hw.b_2).I()),
                )
                val gradientBox = b0.n_2.f(gradientModifier, am.b_2.p(gradientColors))
                val bottomStart = x1.c_2.R
                val boxScope = h0.u_2.a
                h0.r_2.a(boxScope.a(gradientBox, bottomStart), composer, 0)
                composer.Z(889865016)
                val isLabeled = article.f is xu.k_2
                // modifierOut is always x1.q_2.d at this point, and the label and details are
                // placed from it, not from the modifier argument.
                modifierOut = x1.q_2.d
                if (isLabeled) {
                    val labelPadding = 4f
                    d40.f0_2.d(
                        h0.f_2.C(boxScope.a(modifierOut, x1.c_2.i), 0.0F, labelPadding, labelPadding, 0.0F, 9),
                        composer,
                        0,
                    )
                }
                composer.p(false)
                val detailsPadding = 8f
                ArticleDetails(
                    article,
                    boxScope.a(h0.f_2.C(modifierOut, detailsPadding, 0.0F, 0.0F, detailsPadding, 6), bottomStart),
                    composer,
                    dirty and 0xe,
                )
                d9.w_2.h(article.m, 48, null, composer, 48)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ax.u0_2(article, modifierOut, changed, 2)
            }
        }

        /**
         * Shows a column with the title part of article.h, a spacer of 6f, and a row holding
         * article.l and article.i, plus article.k with its own 4f spacer when it is an xu.f_2.
         */
        @JvmStatic
        fun ArticleDetails(
            article: xu.c0_2,
            modifier: x1.t_2,
            composer: j1.s_2,
            changed: Int,
        ) {
            composer.b0(-906494194)
            // Each field is measured only when changed leaves it empty; a caller that already set
            // the article or modifier bits has its value used as is.
            val articleDirty = if ((changed and 6) == 0) {
                (if (composer.f(article)) 4 else 2) or changed
            } else {
                changed
            }
            val dirty = if ((changed and 0x30) == 0) {
                articleDirty or (if (composer.f(modifier)) 32 else 16)
            } else {
                articleDirty
            }
            if ((dirty and 0x13) == 18 && composer.C()) {
                composer.T()
            } else {
                val columnModifier = modifier.c(h0.c2_2.a)
                val columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = x1.a_2.c(composer, columnModifier)
                val nodeConstructor = x2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = x2.g_2.g
                j1.j_2.F(composer, columnPolicy, setMeasurePolicy)
                val setLocals = x2.g_2.f
                j1.j_2.F(composer, columnLocals, setLocals)
                val setKeyHash = x2.g_2.j
                j1.j_2.x(composer, columnKeyHash, setKeyHash)
                val reuseUpdate = x2.g_2.k
                j1.j_2.B(composer, reuseUpdate)
                val setModifier = x2.g_2.d
                j1.j_2.F(composer, columnMaterialized, setModifier)
                d9.w_2.l(article.h, null, true, composer, 384, 2)
                val spacing = 6f
                val baseModifier = x1.q_2.d
                h0.f_2.e(composer, h0.c2_2.e(baseModifier, spacing))
                val rowModifier = h0.c2_2.t(baseModifier)
                val centerVertically = x1.c_2.V
                val rowPolicy = h0.v1_2.a(h0.l.a, centerVertically, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = x1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, rowPolicy, setMeasurePolicy)
                j1.j_2.F(composer, rowLocals, setLocals)
                a4.a_2.p(rowKeyHash, composer, setKeyHash, composer, reuseUpdate)
                j1.j_2.F(composer, rowMaterialized, setModifier)
                d9.w_2.m(article.l, null, true, composer, 384, 2)
                h0.f_2.e(composer, h0.c2_2.r(baseModifier, spacing))
                d9.w_2.j(article.i, null, true, false, composer, 384, 10)
                composer.p(true)
                composer.Z(1613801788)
                if (article.k is xu.f_2) {
                    h0.f_2.e(composer, h0.c2_2.r(baseModifier, 4f))
                    d9.w_2.f(article.k, null, true, composer, 384, 2)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ax.u0_2(article, modifier, changed, 3)
            }
        }

        /**
         * Adds value under key without dropping earlier ones. A first value is stored as it is; a
         * second, different object turns the entry into a w.f0_2 holding both; the same object
         * added again leaves the entry unchanged.
         */
        @JvmStatic
        fun putValue(
            map: w.e0_2,
            key: Any?,
            value: Any?,
        ) {
            val index = map.f(key)
            // map.f returns a negative number for a missing key; its bit inverse is the free slot,
            // for example -4 gives slot 3.
            val isMissing = index < 0
            val existing = if (isMissing) {
                null
            } else {
                map.c[index]
            }
            var result = value
            if (existing != null) {
                if (existing is w.f0_2) {
                    existing.a(value)
                    result = existing
                } else if (existing !== value) {
                    val values = w.f0_2()
                    values.a(existing)
                    values.a(value)
                    result = values
                } else {
                    result = existing
                }
            }
            if (isMissing) {
                val slot = index.inv()
                map.b[slot] = key
                map.c[slot] = result
                return
            }
            map.c[index] = result
        }

        /**
         * REPLACE_EXISTING overwrites toFile. Only IOException becomes false; other exceptions
         * thrown by Files.move, such as SecurityException, propagate to the caller.
         */
        @JvmStatic
        fun moveFile(file: File, toFile: File): Boolean = try {
            Files.move(
                file.toPath(),
                toFile.toPath(),
                StandardCopyOption.REPLACE_EXISTING,
            )
            true
        } catch (e: IOException) {
            false
        }

        /**
         * Climbs from group through its parents with writer, reporting each group to collector.h.
         * It returns an empty list when writer.w_3 is set or writer.p() is 0.
         */
        @JvmStatic
        fun collectKeysAfter(
            writer: j1.m2_2,
            data: Int?,
            group: Int,
            parentGroup: Int?,
        ): List<*> {
            var auxData: Any? = data
            if (!writer.w_3 && writer.p() != 0) {
                val collector: f50.b_2 = w1.j_2(writer)
                var parent: Int
                // The parent is taken from parentGroup, then writer.v, and only if that is
                // negative from writer.E on the group array.
                if (parentGroup != null) {
                    parent = parentGroup
                } else {
                    parent = writer.v
                    if (parent < 0) {
                        parent = writer.E(writer.b, group)
                    }
                }
                if (data == null) {
                    // With no data, the first call's extra value is writer.i minus writer.N for
                    // the group's address, plus b from the entry in writer.s for this group, or 0
                    // when there is none.
                    val offset = writer.i - writer.N(writer.b, writer.r(group))
                    val groupInfo = writer.s?.b(group) as w.a0_2?
                    val extraOffset = groupInfo?.b ?: 0
                    auxData = offset + extraOffset
                }
                var current = group
                val groups = writer.b
                var dataAnchor: Int
                // Each group takes five ints, so an address times 5 at or past groups.size means
                // the group has no entry yet; the walk then starts at its parent.
                if (writer.r(current) * 5 < groups.size) {
                    dataAnchor = writer.s(current)
                } else {
                    val next = if (parent >= 0) writer.E(groups, parent) else parent
                    dataAnchor = writer.s(parent)
                    current = parent
                    parent = next
                }
                while (current >= 0) {
                    val address = writer.r(current)
                    collector.h(
                        dataAnchor,
                        if ((writer.b[address * 5 + 1] and 0x20000000) != 0) writer.t(current) else j1.n_2.a,
                        writer.O(current),
                        auxData,
                    )
                    auxData = writer.b(current)
                    if (parent >= 0) {
                        val next = writer.E(writer.b, parent)
                        dataAnchor = writer.s(parent)
                        current = parent
                        parent = next
                    } else {
                        current = parent
                    }
                }
                return collector.d
            }
            return emptyList<Any?>()
        }

        /**
         * Reads a frame header from data and checks it against streamMetadata. It returns true
         * only when the sync value, channel layout, sample size, reserved bit, block size and
         * sample rate all agree and the checksum matches. data's position advances as fields are
         * read, and sampleNumberHolder.a is set even if later checks fail.
         */
        @JvmStatic
        fun matchesHeader(
            data: tf.s_2,
            streamMetadata: com.google.android.gms.internal.ads.n0_2,
            frameStartMarker: Int,
            sampleNumberHolder: com.google.android.gms.internal.ads.k0_2,
        ): Boolean {
            val frameStartPosition = data.b
            val headerBits = data.w()
            // The upper 16 bits of the value read by w() must equal frameStartMarker; its lowest
            // bit then tells whether the frame uses variable block sizes.
            val syncCode = headerBits ushr 16
            if (syncCode == frameStartMarker.toLong()) {
                val isBlockSizeVariable = (syncCode and 1L) == 1L
                // The remaining fields are four-bit block size, sample rate and channel keys, a
                // three-bit sample-size key and one reserved bit. For example 0xFFF8C918 gives
                // block key 12, rate key 9, channel key 1, size key 4 and a clear reserved bit.
                val blockSizeKey = ((headerBits shr 12) and 0xfL).toInt()
                val sampleRateKey = ((headerBits shr 8) and 0xfL).toInt()
                val channelAssignmentKey = ((headerBits shr 4) and 0xfL).toInt()
                val bitsPerSampleKey = ((headerBits shr 1) and 7L).toInt()
                val reservedBitSet = (headerBits and 1L) == 1L
                // Keys 0 to 7 must equal streamMetadata.h minus one; keys 8 to 10 need h to be 2;
                // keys 11 to 15 always fail.
                val channelsMatch = if (channelAssignmentKey <= 7) {
                    channelAssignmentKey == streamMetadata.h - 1
                } else {
                    channelAssignmentKey <= 10 && streamMetadata.h == 2
                }
                if (channelsMatch && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamMetadata.j) &&
                    !reservedBitSet
                ) {
                    val number: Long
                    try {
                        // A NumberFormatException from B() rejects the frame without throwing.
                        number = data.B()
                    } catch (e: NumberFormatException) {
                        return false
                    }
                    // With a fixed block size, the number read is multiplied by streamMetadata.c:
                    // 10 and 4096 give 40960. With variable sizes it is used directly.
                    sampleNumberHolder.a = if (!isBlockSizeVariable) number * streamMetadata.c else number
                    val blockSize = computeBlockSize(blockSizeKey, data)
                    // -1 from computeBlockSize and any block larger than streamMetadata.c both
                    // reject the frame.
                    if (blockSize != -1 && blockSize <= streamMetadata.c) {
                        val sampleRate = streamMetadata.f
                        // Key 0 skips the check; 1 to 11 must equal streamMetadata.g; 12 reads a
                        // value in thousands (44 is 44000); 13 reads the rate directly; 14 reads
                        // it in tens; 15 fails.
                        if (sampleRateKey != 0) {
                            if (sampleRateKey <= 11) {
                                if (sampleRateKey != streamMetadata.g) {
                                    return false
                                }
                            } else if (sampleRateKey == 12) {
                                if (data.v() * 1000 != sampleRate) {
                                    return false
                                }
                            } else {
                                if (sampleRateKey > 14) {
                                    return false
                                }
                                val rateValue = data.A()
                                if ((if (sampleRateKey == 14) rateValue * 10 else rateValue) != sampleRate) {
                                    return false
                                }
                            }
                        }
                        val expectedCrc = data.v()
                        val position = data.b
                        val bytes = data.a
                        // The checksum covers every byte from frameStartPosition up to, but not
                        // including, the last byte read, which holds the expected value; each step
                        // indexes tf.a0_2.o with the running value xor the byte.
                        val crcEnd = position - 1
                        var crc = 0
                        var i = frameStartPosition
                        while (i < crcEnd) {
                            crc = tf.a0_2.o[crc xor (bytes[i].toInt() and 0xff)]
                            i++
                        }
                        if (expectedCrc == crc) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Produces a state that starts at initialValue and is fed by a producer built from flow,
         * lifecycle, minimum state STARTED and the context. The effect is keyed on those four
         * values.
         */
        @JvmStatic
        fun rememberLifecycleState(
            flow: a70.i_2,
            initialValue: Any?,
            lifecycle: ac.j_2,
            context: CoroutineContext,
            composer: j1.s_2,
            changed: Int,
            defaults: Int,
        ): j1.z0_2 {
            val minActiveState = y5.o_2.STARTED
            // Bit 8 of defaults replaces context with EmptyCoroutineContext.
            val effectiveContext = if ((defaults and 8) != 0) EmptyCoroutineContext else context
            val keys = arrayOf<Any?>(flow, lifecycle, minActiveState, effectiveContext)
            val lifecycleChanged = composer.h(lifecycle)
            // The producer is rebuilt when the minimum-state field says so (directly at 2048, or
            // through composer.d on its ordinal), or when lifecycle, the context or flow is
            // reported changed.
            val invalid = (
                (((changed and 0x1c00) xor 0xc00) > 2048 && composer.d(minActiveState.ordinal)) ||
                    (changed and 0xc00) == 2048
                ) or lifecycleChanged or composer.h(effectiveContext) or composer.h(flow)
            var producerSlot: Any? = composer.N()
            val empty = j1.n_2.a
            if (invalid || producerSlot == empty) {
                val producer = ax.f_2(lifecycle, minActiveState, effectiveContext, flow, null, 25)
                composer.k0(producer)
                producerSlot = producer
            }
            @Suppress("UNCHECKED_CAST")
            val producer = producerSlot as (Any?, Any?) -> Any?
            var stateSlot: Any? = composer.N()
            // The state is created only once, so a later initialValue is ignored after the first
            // composition.
            if (stateSlot == empty) {
                stateSlot = j1.j_2.z(initialValue)
                composer.k0(stateSlot)
            }
            val state = stateSlot as j1.z0_2
            val effectKeys = keys.copyOf(4)
            val producerChanged = composer.h(producer)
            var effectSlot: Any? = composer.N()
            // A new producer also replaces the effect lambda t2, so the effect always uses the
            // current producer.
            if (producerChanged || effectSlot == empty) {
                effectSlot = t2(producer, state, null, 1)
                composer.k0(effectSlot)
            }
            @Suppress("UNCHECKED_CAST")
            j1.j_2.i(effectKeys, effectSlot as (Any?, Any?) -> Any?, composer)
            return state
        }

        /**
         * Reads the lifecycle from the lifecycle owner found through z5.e_2.a and uses flow.value
         * at this composition as the initial value.
         */
        @JvmStatic
        fun rememberOwnerLifecycleState(
            flow: a70.w1_2,
            composer: j1.s_2,
            changed: Int,
        ): j1.z0_2 {
            val lifecycleOwner = composer.j(z5.e_2.a) as y5.s_2
            val initialValue = flow.value
            val lifecycle = lifecycleOwner.k()
            // Keeps flow's field and moves bits 7 to 12 of changed up by three into the fields at
            // 0x1c00 and 0xe000; defaults of 0 keep EmptyCoroutineContext as the context.
            val shifted = changed shl 3
            return rememberLifecycleState(
                flow,
                initialValue,
                lifecycle,
                EmptyCoroutineContext,
                composer,
                (changed and 0xe) or (shifted and 0x1c00) or (shifted and 0xe000),
                0,
            )
        }

        /**
         * Recursion ends at a package container: the root package gives just the identifier, any
         * other package gives its path with '/' separators. A class container adds "$": Inner in
         * Outer in package a.b gives "a/b/Outer$Inner". Any other container throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun getInternalName(
            klass: m40.f_2,
            typeMappingConfiguration: e50.f_2,
        ): String {
            val container = klass.m_3()
            val name: l50.e_2 = klass.name.let {
                // A null name, or one whose e flag is set, is replaced by l50.g_2.c.
                if (it == null || it.e) {
                    l50.g_2.c
                } else {
                    it
                }
            }
            val identifier = name.c()
            if (container is m40.f0_2) {
                val fqName = (container as p40.b0_2).Q
                if (fqName.a.c()) {
                    return identifier
                }
                return fqName.a.a.replace('.', '/') + "/" + identifier
            }
            val outerClass = container as? m40.f_2
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            return getInternalName(outerClass, typeMappingConfiguration) + "\$" + identifier
        }

        @JvmStatic
        fun createEmptyMap(): w.e0_2 = w.e0_2()

        /**
         * Uses the application context's files directory, so the path does not depend on which
         * context is passed in; the name comes from o3_2.j with the "datastore/" prefix and
         * fileName.
         */
        @JvmStatic
        fun getDataStoreFile(
            context: Context,
            fileName: String,
        ): File = File(context.applicationContext.filesDir, o3_2.j("datastore/", fileName))

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        /**
         * Returns the InvocationHandler produced by the static createWebViewProviderFactory of a
         * class loaded by name. On API 28 (P) and later the class loader comes from a1.k1_2.t();
         * earlier versions take the loader of the object returned by the hidden static
         * WebView.getFactory.
         */
        fun loadProviderFactory(): InvocationHandler {
            val loader: ClassLoader?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                loader = a1.k1_2.t()
            } else {
                val factory: Any?
                try {
                    // Reflection failures while calling getFactory are wrapped in
                    // RuntimeException, whereas failures in the later forName or invoke calls
                    // propagate as the declared checked exceptions.
                    val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
                    getFactory.isAccessible = true
                    factory = getFactory.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                loader = factory!!.javaClass.classLoader
            }
            // forName with initialize false defers static initialization until the invoke call
            // that follows.
            return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
                .getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null) as InvocationHandler
        }

        /**
         * Searches the groups from start to end for one whose key is 206, whose reader.p value is
         * j1.t_2.e and whose slot 0 holds a j1.c2_2 wrapping a j1.p_2 with d equal to target.
         * Children are searched depth first before skipping the rest of the group; null means no
         * match.
         */
        @JvmStatic
        fun findMarkerIndex(
            reader: j1.i2_2,
            target: j1.v_2,
            start: Int,
            end: Int,
        ): Int? {
            val groups = reader.b
            var current = start
            while (true) {
                if (current >= end) {
                    return null
                }
                // groups[current * 5 + 3] holds the group's size, so current plus that value is
                // the first index after the group and its children.
                val groupEnd = groups[current * 5 + 3] + current
                if (reader.j(current) && reader.i(current) == 206 && reader.p(groups, current) == j1.t_2.e) {
                    val slot = reader.h(current, 0)
                    val holder = slot as? j1.c2_2
                    val held = holder?.a
                    val reference = held as? j1.p_2
                    if (reference != null && reference.d == target) {
                        return current
                    }
                }
                // Only groups for which reader.d is true are entered; the recursion covers the
                // children from current + 1 up to groupEnd.
                if (reader.d(current)) {
                    current++
                    val found = findMarkerIndex(reader, target, current, groupEnd)
                    if (found != null) {
                        return found
                    }
                }
                current = groupEnd
            }
        }

        /**
         * Ordinal 0 puts size in the second argument of da.u_2.a and ordinal 1 in the first; any
         * further orientation value throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun toOffsetForOrientation(
            orientation: r2_2,
            size: Int,
        ): Long = when (orientation.ordinal) {
            0 -> da.u_2.a(0, size)
            1 -> da.u_2.a(size, 0)
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun getAnnotationKClass(annotation: java.lang.annotation.Annotation): d40.c_2 {
            val javaClass = annotation.annotationType()
            return getKClass(javaClass)
        }

        /**
         * Reads the offset component for the orientation, e for ordinal 0 and d for ordinal 1,
         * matching the ordinals used by toOffsetForOrientation.
         */
        @JvmStatic
        fun mainAxisValue(
            offset: Long,
            orientation: r2_2,
        ): Float = when (orientation.ordinal) {
            0 -> d2.b_2.e(offset)
            1 -> d2.b_2.d(offset)
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Before API 31 (S) the distance is reported as 0 without touching the effect.
         */
        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            c5.c_2.b(effect)
        } else {
            0.0f
        }

        /**
         * Only x30.g_2 instances are accepted; any other d40.c_2 throws ClassCastException.
         */
        @JvmStatic
        fun getJavaClass(kClass: d40.c_2): Class<*> = (kClass as x30.g_2).a() as Class<*>

        /**
         * Primitive classes become their wrapper classes, and void becomes java.lang.Void; every
         * other class, including wrappers, is returned unchanged.
         */
        @JvmStatic
        fun getBoxedJavaClass(kClass: d40.c_2): Class<*> {
            val javaClass = (kClass as x30.g_2).a()
            if (javaClass.isPrimitive) {
                when (javaClass.name) {
                    "double" -> return Double::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "void" -> return Void::class.java
                    "boolean" -> return Boolean::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                }
            }
            return javaClass
        }

        /**
         * Returns the class itself for primitives, the primitive for each of the nine wrapper
         * names (Void gives Void.TYPE), and null for any other class.
         */
        @JvmStatic
        fun getPrimitiveJavaClass(kClass: d40.c_2): Class<*>? {
            val javaClass = (kClass as x30.g_2).a()
            if (javaClass.isPrimitive) {
                return javaClass
            }
            return when (javaClass.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        }

        @JvmStatic
        fun getKClass(jClass: Class<*>): d40.c_2 = x30.i0_2.a.b(jClass)

        /**
         * Builds the article button style: padding of 16f by 12f, two 1f borders in the scheme's
         * w() colour (the second at 0.5 alpha), and text style m. The two borders are stored as
         * style.a and read by StyledButton.
         */
        @JvmStatic
        fun rememberArticleStyle(composer: j1.s_2): xv.n1_2 {
            composer.Z(841861013)
            val verticalPadding = 12f
            val horizontalPadding = 16f
            val contentPadding = h0.r1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val borderWidth = 1f
            val colorScheme: z2 = hw.l.d
            val borders = xv.i_2(
                b0.n_2.a(borderWidth, (composer.j(colorScheme) as hw.b_2).w()),
                b0.n_2.a(borderWidth, e2.t_2.b(0.5F, (composer.j(colorScheme) as hw.b_2).w())),
            )
            val textStyle = (composer.j(hw.l.b) as hw.m).m
            val style = xv.n1_2(borders, contentPadding, textStyle)
            composer.p(false)
            return style
        }
    }

    abstract fun describe(): String

    /**
     * Only type code 11 uses describe(); every other code falls back to Any.toString.
     */
    override fun toString(): String = when (type) {
        11 -> describe()
        else -> super.toString()
    }
}

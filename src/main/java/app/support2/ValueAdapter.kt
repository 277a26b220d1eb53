/*
 * Holds two untyped slots, source and extra, whose runtime types depend on the constructor used.
 * Each method casts them to the types it needs, so calling a method on an instance built for
 * another purpose throws at the cast. The splash methods expect a MainActivity in source,
 * annotation decoding expects a module plus the object passed with it, and the window transforms
 * expect a FloatArray and an IntArray. readAnnotation, createConstantValue and isValidArgument
 * call one another recursively for nested annotations and arrays. The companion's invalidateTree
 * uses no instance state.
 */
package app.support2

import android.content.res.Resources
import android.graphics.Matrix
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity
import java.util.Objects
import app.support2.b_2

/**
 * 二つの値を保持し、その組み合わせに応じてスプラッシュ画面のテーマ適用、注釈の復元、
 * ビュー座標の変換などを行うクラス。
 */
open class ValueAdapter : y20.c_2, y2.a1_2, ye.n_2 {

    fun applySplashTheme() {
        // One TypedValue is reused for every lookup below, so each resolveAttribute call
        // overwrites what the previous one stored there.
        val typedValue = TypedValue()
        val activity: MainActivity = source as MainActivity
        val currentTheme: Resources.Theme = activity.theme
        currentTheme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

        // Load the splash screen icon if it is set in the theme
        if (currentTheme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            d9.w_2.B(activity, typedValue.resourceId)
        }

        currentTheme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        // Finishes the splash setup by moving the activity to its post-splash theme, passing along
        // the same theme and scratch TypedValue.
        applyPostSplashTheme(currentTheme, typedValue)
    }

    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        // Set back the original theme.
        if (currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            // A resolved attribute whose resource id is 0 names no theme resource, so setTheme is
            // skipped and the current theme stays.
            if (typedValue.resourceId != 0) {
                val activity: MainActivity = source as MainActivity
                activity.setTheme(typedValue.resourceId)
            }
        }
    }

    /**
     * First slot, typed only at runtime, for example a MainActivity, FloatArray, Messenger or
     * module, depending on the constructor.
     */
    @JvmField
    var source: Any? = null

    /**
     * Second slot, paired with source. setKeepOnScreenCondition can replace its value after
     * construction.
     */
    @JvmField
    var extra: Any? = null

    constructor()

    /**
     * Pairs any two values, for example the scratch FloatArray and IntArray that transformToWindow
     * casts source and extra to.
     */
    constructor(source: Any?, extra: Any?) {
        this.source = source
        this.extra = extra
    }

    constructor(component: x10.a_2) {
        this.source = component
        this.extra = y9.h_2(component.d)
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        // Only two descriptors are accepted. A plain messenger is wrapped in Messenger and stored
        // in source, and a compat messenger goes through xg.h_2 into extra, so exactly one slot is
        // non-null afterwards.
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.source = Messenger(binder)
            this.extra = null
        } else {
            // Any other descriptor, including null (Objects.equals is false for it), is logged and
            // rejected with RemoteException, so the constructor never completes.
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            this.extra = xg.h_2(binder)
            this.source = null
        }
    }

    constructor(module: m40.a0_2, notFoundClasses: com.google.firebase.messaging.t_2) {
        this.source = module
        this.extra = notFoundClasses
    }

    constructor(activity: MainActivity) {
        this.source = activity
        // setKeepOnScreenCondition later overwrites this extra value with the condition.
        this.extra = ql.e_2(26)
    }

    companion object {
        @JvmField
        var instance: ValueAdapter? = null

        @JvmStatic
        fun invalidateTree(root: x2.f0_2) {
            if (root.B0 > 0) {
                // Invalidates the parent node before the child when reachable from the root so
                // updates are visited before the children.
                // As an invalidation traversal can be very deep, implement a tree traversal using
                // local variables with the following differences to increase perf:
                // - When multiple children are invalid, use an explicit stack instead of calling
                //   invalidateTree recursively.
                // - When only one child is invalid, continue the traversal inside invalidateTree
                //   instead of using recursion.
                if (root.s0.d === x2.b0_2.Idle &&
                    !root.p() && !root.r() && !root.C0 && root.I()
                ) {
                    // The bit-256 pass runs only when s0.d is Idle, p(), r() and C0 are all false,
                    // and I() is true. Otherwise A0 is still cleared and the children are still
                    // visited.
                    var lookaheadNode: x1.s_2? = root.r0.g as x1.s_2
                    if (lookaheadNode!!.v and 256 != 0) {
                        // Checking v on the head first, and on each entry after it is processed,
                        // stops the walk as soon as an entry's v lacks bit 256. This happens even
                        // if a later entry has that bit in i.
                        while (lookaheadNode != null) {
                            if (lookaheadNode.i and 256 != 0) {
                                var child: x1.s_2? = lookaheadNode
                                // The stack is allocated lazily with 16 initial slots, only once a
                                // node has a second matching delegate.
                                var stack: l1.e_2<x1.s_2?>? = null
                                traverseChildren@ while (child != null) {
                                    when (child) {
                                        is x2.o_2 -> {
                                            child.b0(x2.l.t(child, 256))
                                        }
                                        is x2.k_2 -> {
                                            if (child.i and 256 != 0) {
                                                // Counts delegates with bit 256 in i. The first one
                                                // is held in onlyChild, and when a second appears,
                                                // the held one and every later match are pushed. For
                                                // example, with matching delegates A, B and C, A is
                                                // held, then A and B are pushed, then C, leaving
                                                // onlyChild null and three nodes stacked.
                                                var onlyChild: x1.s_2? = null
                                                var count = 0
                                                var delegate = child.a0
                                                while (delegate != null) {
                                                    if (delegate.i and 256 != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            onlyChild = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = l1.e_2<x1.s_2?>(arrayOfNulls<x1.s_2?>(16))
                                                            }
                                                            if (onlyChild != null) {
                                                                stack.b(onlyChild)
                                                                onlyChild = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.Q
                                                }
                                                // With exactly one match, the loop continues on that
                                                // node directly without touching the stack. With
                                                // zero or several matches, it falls through to take
                                                // the next node from the stack.
                                                if (count == 1) {
                                                    // Only one delegate was invalid; let's restart the loop with
                                                    // it to avoid a call to the stack.
                                                    child = onlyChild
                                                    continue@traverseChildren
                                                }
                                            }
                                        }
                                    }
                                    // The inner walk ends when x2.l.e(stack) yields null.
                                    child = x2.l.e(stack)
                                }
                            }
                            if (lookaheadNode.v and 256 == 0) {
                                break
                            }
                            lookaheadNode = lookaheadNode.Q
                        }
                    }
                }
                // A0 is cleared on every visited node, whether or not the bit-256 pass ran.
                root.A0 = false
                val children = root.z()
                val content = children.d
                val size = children.i
                // Only the first i slots of z()'s backing array d are visited. Each child gets its
                // own recursive call, so the recursion is as deep as the tree.
                for (i in 0..<size) {
                    invalidateTree(content[i] as x2.f0_2)
                }
            }
        }
    }

    fun readAnnotation(proto: g50.g_2, nameResolver: i50.f_2): n40.c_2 {
        // The class id comes from proto.i. The descriptor is found through the module in source
        // and the object in extra, so this needs the module constructor.
        val annotationClassId = eb.c_2.u(nameResolver, proto.i)
        val annotationClassDescriptor =
            k80.b_2.A(source as m40.a0_2, annotationClassId, extra as com.google.firebase.messaging.t_2)
        var arguments: Map<l50.e_2, q50.g_2<*>> = emptyMap()
        // Arguments are decoded only when proto.v is non-empty and the descriptor passes both the
        // e60.l.f check and the ANNOTATION_CLASS check. Otherwise the annotation carries an empty
        // argument map.
        if (proto.v.size != 0 && !e60.l.f(annotationClassDescriptor) &&
            o50.d_2.n(annotationClassDescriptor, m40.g_2.ANNOTATION_CLASS)
        ) {
            // Arguments are matched by name against the value parameters of the single
            // constructor. With zero or several constructors, singleOrNull yields null and the map
            // stays empty.
            val primaryConstructor = annotationClassDescriptor.z().singleOrNull()
            if (primaryConstructor != null) {
                val valueParameters = (primaryConstructor as p40.s_2).b0()
                val nameToParameter = valueParameters.associateBy { it.getName() }

                arguments = proto.v
                    .mapNotNull { argument ->
                        val parameter = nameToParameter[eb.c_2.y(nameResolver, argument.i)]
                            ?: return@mapNotNull null

                        val name = eb.c_2.y(nameResolver, argument.i)
                        val type = parameter.type
                        var value: q50.g_2<*> =
                            createConstantValue(type, argument.v, nameResolver)
                        // A value that fails isValidArgument is replaced by a q50.j_2 holding a
                        // message with both types, so one bad argument does not discard the whole
                        // annotation.
                        if (!isValidArgument(value, type, argument.v)) {
                            value = q50.j_2("Unexpected argument value: actual type ${argument.v.i} != expected type $type")
                        }
                        return@mapNotNull name to value
                    }
                    .toMap()
            }
        }
        val defaultType = annotationClassDescriptor.p()
        val sourceElement = m40.o0_2.y
        return n40.c_2(defaultType, arguments, sourceElement)
    }

    /**
     * Checks a decoded value against the parameter type by looking up value.i's ordinal in the
     * switch map. A null kind maps to -1 and falls through to the default comparison of
     * result.a(module) with expectedType.
     */
    fun isValidArgument(
        result: q50.g_2<*>,
        expectedType: c60.b0_2,
        value: g50.d_2
    ): Boolean {
        val module = source as m40.a0_2
        val type = value.i
        return when (if (type == null) -1 else y50.c_2.`$SwitchMap$g50$c_2`[type.ordinal]) {
            10 -> {
                // For kind 10, the value is accepted outright when the expected type's descriptor
                // is not an m40.f_2. Otherwise j40.i_2.b with j40.o_2.Q decides.
                val classDescriptor = expectedType.c0().m() as? m40.f_2 ?: return true
                j40.i_2.b(classDescriptor, j40.o_2.Q)
            }

            13 -> {
                // For kind 13, arrays are compared element by element against the element type
                // from module.l().g, and a missing element type gives false. For example, with
                // three decoded and three serialized elements, all three pairs must pass.
                if (result is q50.b_2<*>) {
                    val elements = result.a as List<*>
                    if (elements.size == value.V.size) {
                        val elementType = module.l().g(expectedType) ?: return false
                        return elements.indices.all { index ->
                            isValidArgument(elements[index] as q50.g_2<*>, elementType, value.V[index])
                        }
                    }
                }
                // Reached when the result is not a q50.b_2 or the element counts differ, and
                // error() throws IllegalStateException.
                error("Deserialized ArrayValue should have the same number of elements as the original array value: $result")
            }

            else -> result.a(module) == expectedType
        }
    }

    /**
     * Turns one serialized argument into a constant, using the same switch map as isValidArgument.
     * Kinds 1, 3, 4 and 5 all read the long field v and narrow it, choosing q50.z_2 when
     * isUnsigned is true and the signed wrapper otherwise. For example, v = 300 read as kind 1
     * narrows to the byte 44.
     */
    fun createConstantValue(
        expectedType: c60.b0_2,
        value: g50.d_2,
        nameResolver: i50.f_2
    ): q50.g_2<*> {
        val isUnsigned = y.a_2.l(
            i50.e_2.N,
            value.X,
            "get(...)"
        )
        val type = value.i
        // A null kind becomes -1 and, like any unmapped kind, reaches the last branch, which
        // throws IllegalStateException naming the kind and the expected type.
        return when (if (type == null) -1 else y50.c_2.`$SwitchMap$g50$c_2`[type.ordinal]) {
            1 -> {
                val byteValue = value.v.toInt().toByte()
                if (isUnsigned) q50.z_2(byteValue) else q50.d_2(byteValue)
            }
            2 -> q50.e_2(value.v.toInt().toChar())
            3 -> {
                val shortValue = value.v.toInt().toShort()
                if (isUnsigned) q50.z_2(shortValue) else q50.w_2(shortValue)
            }
            4 -> {
                val intValue = value.v.toInt()
                if (isUnsigned) q50.z_2(intValue) else q50.k_2(intValue)
            }
            5 -> {
                val longValue = value.v
                if (isUnsigned) q50.z_2(longValue) else q50.u_2(longValue)
            }
            6 -> q50.c_2(value.w)
            7 -> q50.c_2(value.Q)
            // Kind 8 treats any nonzero v as true, so 2 becomes true and 0 becomes false.
            8 -> q50.c_2(value.v != 0L)
            9 -> q50.x_2(nameResolver.getString(value.R))
            10 -> q50.t_2(eb.c_2.u(nameResolver, value.S), value.W)
            11 -> q50.i_2(eb.c_2.u(nameResolver, value.S), eb.c_2.y(nameResolver, value.T))
            12 -> q50.a_2(readAnnotation(value.U, nameResolver))
            // Each array element is decoded recursively with the module's l().e() as its expected
            // type, and the resulting list is wrapped together with the array's expectedType.
            13 -> {
                q50.y_2(
                    value.V.map {
                        createConstantValue(
                            (source as m40.a0_2).l().e(),
                            it,
                            nameResolver
                        )
                    },
                    expectedType
                )
            }

            else -> error("Unsupported annotation argument type: ${value.i} (expected $expectedType)")
        }
    }

    /**
     * 画面表示を継続するかどうかの条件を保持し、コンテンツビューに描画前リスナーを登録します。
     *
     * @param keepOnScreenCondition 表示継続の判定に使う条件
     */
    fun setKeepOnScreenCondition(keepOnScreenCondition: ld.s_2) {
        // Replaces whatever extra the constructor stored, so the instance handed to the pre-draw
        // listener below carries the condition in extra.
        extra = keepOnScreenCondition

        // Requires source to be a MainActivity; android.R.id.content gives its content root view.
        val content: View = (source as MainActivity).findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            ko.a_2(1, content, this)
        )
    }

    /**
     * Stores the given bounds in extra's v rectangle, then passes b_2.a those bounds grown by the
     * matching sides of extra's i rectangle. For example, childLeft 10 with i.left 4 gives 14.
     */
    fun setPaddedBounds(
        childLeft: Int, childTop: Int, childRight: Int, childBottom: Int
    ) {
        (extra as b_2).v.set(childLeft, childTop, childRight, childBottom)
        b_2.a(
            extra as b_2,
            childLeft + (extra as b_2).i.left,
            childTop + (extra as b_2).i.top,
            childRight + (extra as b_2).i.right,
            childBottom + (extra as b_2).i.bottom
        )
    }

    /**
     * Transform to the coordinates in the global window by applying transformation of its parents.
     *
     * @param view The view to operate on.
     * @param targetMat The matrix to store the result.
     */
    fun transformToWindow(view: View, targetMat: FloatArray) {
        // source must be a FloatArray used as scratch space. It is rewritten at every step, so one
        // instance cannot run two transforms at the same time.
        val tmpMat = (source as FloatArray)

        // First apply the same as we are transforming to the parent view.
        val parent: ViewParent? = view.parent
        // Recurses up to the topmost View ancestor first, so targetMat accumulates steps from the
        // root down to this view.
        if (parent is View) {
            val parentView = parent
            transformToWindow(parentView, targetMat)
            // The scroll offset is negated. A view scrolled 50 px right contributes -50 on x
            // before its own left edge is added.
            val scrollX: Float = -view.scrollX.toFloat()
            val scrollY: Float = -view.scrollY.toFloat()
            e2.f0_2.d(tmpMat)
            e2.f0_2.f(tmpMat, scrollX, scrollY)
            y2.f0_2.q(targetMat, tmpMat)

            val x: Float = view.left.toFloat()
            val y: Float = view.top.toFloat()
            e2.f0_2.d(tmpMat)
            e2.f0_2.f(tmpMat, x, y)
            y2.f0_2.q(targetMat, tmpMat)
        } else {
            // At the top View, the position comes from getLocationInWindow into the IntArray in
            // extra rather than from left and top relative to a parent.
            val locations = (extra as IntArray)
            view.getLocationInWindow(locations)
            val scrollX: Float = -view.scrollX.toFloat()
            val scrollY: Float = -view.scrollY.toFloat()
            e2.f0_2.d(tmpMat)
            e2.f0_2.f(tmpMat, scrollX, scrollY)
            y2.f0_2.q(targetMat, tmpMat)

            val x = locations[0].toFloat()
            val y = locations[1].toFloat()
            e2.f0_2.d(tmpMat)
            e2.f0_2.f(tmpMat, x, y)
            y2.f0_2.q(targetMat, tmpMat)
        }

        // Then apply the transformations of the view.
        val viewMatrix: Matrix = view.matrix
        // An identity matrix is skipped, since a view with no rotation, scale or translation adds
        // nothing to the result.
        if (!viewMatrix.isIdentity()) {
            e2.a0_2.t(viewMatrix, tmpMat)
            y2.f0_2.q(targetMat, tmpMat)
        }
    }

    /**
     * Combines the delegate result from source with the list in extra through dg.a_2. The same
     * pattern is used in a() below.
     */
    override fun <R> g(k: ye.k_2<R>, nm: ye.h_2): rf.z_2<R> =
        dg.a_2((source as ye.n_2).g(k, nm), extra as List<*>, false, 20)

    override fun <R> a(): rf.z_2<List<R>> = dg.a_2((source as ye.n_2).a(), extra as List<*>, false, 20)

    /**
     * Entry point for the window transform: it applies e2.f0_2.d to targetMatrix, then accumulates
     * the whole ancestor chain into it via transformToWindow.
     */
    override fun b(view: View, targetMatrix: FloatArray) {
        e2.f0_2.d(targetMatrix)
        transformToWindow(view, targetMatrix)
    }
}

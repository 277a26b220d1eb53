/*
 * Packs many small one-argument functions into one callable type, where the case index given at
 * construction picks the single branch every invoke runs. Most branches cast the untyped input to
 * the type they expect, and a wrong type fails with a ClassCastException. Some branches return
 * constants or Unit, and some configure a builder they are handed: a serial descriptor, JSON
 * settings, a keyframe timeline or a semantics scope. Others read composition locals to choose a
 * device behavior or an overscroll factory, and two convert between a Vector2 and a 64-bit packed
 * offset.
 */
package app.coroutine

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import animation.KeyframeTimeline
import animation.Vector2
import app.state.CompositionLocals
import app.state.StateFunctions
import builders.SerialDescriptorBuilder
import builtins.Serializers
import com.ixvano.android.dmenunews.data.timeline.category.region.model.RegionData
import descriptors.PrimitiveDescriptors
import devicemode.HandheldBehavior
import devicemode.TelevisionBehavior
import drawing.ContentDrawer
import easing.Easings
import events.InputEvent
import geometry.PackedOffset
import items.ItemSource
import json.JsonConfig
import locals.UiLocals
import app.mission2.MissionGroupResult
import overscroll.OverscrollConfig
import overscroll.OverscrollFactory
import overscroll.OverscrollLocals
import overscroll.ScrollPosition
import semantics.SemanticsKeys
import semantics.SemanticsMarkers
import semantics.SemanticsRole
import semantics.SemanticsScope
import serializers.KClassSerializer
import units.ScreenDensity

class ClassifierLambda(
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // The index never changes, so an instance always takes the same branch; any index outside
        // 0 to 28, negatives included, reaches the else branch and treats the input as an
        // ItemSource.
        return when (caseIndex) {
            28 -> Unit
            27 -> {
                // A null event yields true; only a non-null event whose type is 2 yields false.
                val event = input as InputEvent?
                !(event != null && event.type == 2)
            }
            26 -> Unit
            25 -> true
            24 -> Unit
            23 -> Unit
            22 -> {
                val state: CompositionLocals = input as CompositionLocals
                val context = StateFunctions.localValueOf(state, LocalContext) as Context
                // Devices reporting the leanback system feature, the Android TV marker, get the
                // television behavior; all others get the handheld one.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    HandheldBehavior.instance
                } else {
                    TelevisionBehavior.instance
                }
            }
            21 -> true
            20 -> Float.NaN
            19 -> true
            // Halves the input, so 10.0f becomes 5.0f.
            18 -> (input as Float) / 2.0f
            17 -> {
                val mapEntry: Map.Entry<*, *> = input as Map.Entry<*, *>
                val key = mapEntry.key as String?
                val builder = StringBuilder("$key : ")
                val value: Any? = mapEntry.value
                // Arrays are expanded with contentToString, so key "a" with arrayOf(1, 2) gives "a
                // : [1, 2]"; a null key prints as "null : ".
                builder.append(
                    if (value is Array<*>)
                        value.contentToString()
                    else
                        value
                ).toString()
            }
            16 -> {
                SemanticsMarkers.markNode(input as SemanticsScope)
                Unit
            }
            15 -> {
                val scope: SemanticsScope = input as SemanticsScope
                SemanticsMarkers.markNode(scope)
                Unit
            }
            14 -> (input as MissionGroupResult).mission
            13 -> {
                val builder = input as SerialDescriptorBuilder
                Serializers.stringSerializer(String.Companion)
                // Elements are declared in order, so "layout" (a string) is index 0 and "data"
                // (nullable RegionData) is index 1.
                builder.element(
                    "layout",
                    PrimitiveDescriptors.string,
                    emptyList()
                )
                builder.element(
                    "data",
                    Serializers.nullableOf(KClassSerializer(RegionData::class)).descriptor,
                    emptyList()
                )
                Unit
            }
            12 -> {
                val keyframes: KeyframeTimeline = input as KeyframeTimeline
                // Shares the 1332 ms duration with branch 11; its two keyframes sit at 666 and at
                // the full duration, so it covers the second half.
                keyframes.durationMillis = 1332
                keyframes.at(0.0f, 666).easing = Easings.standard
                keyframes.at(290.0f, keyframes.durationMillis)
                Unit
            }
            11 -> {
                val keyframes: KeyframeTimeline = input as KeyframeTimeline
                // Keyframes at 0 and 666 cover the first half of the same 1332 ms timeline, with
                // the standard easing on the first keyframe.
                keyframes.durationMillis = 1332
                keyframes.at(0.0f, 0).easing = Easings.standard
                keyframes.at(290.0f, 666)
                Unit
            }
            10 -> ScrollPosition(input as Int)
            9 -> {
                val scope: SemanticsScope = input as SemanticsScope
                scope.set(SemanticsKeys.role, SemanticsRole.defaultRole)
                Unit
            }
            8 -> {
                // Returns null when the composition provides no overscroll configuration;
                // otherwise builds a factory from the context, the density and the configured
                // color and padding.
                val state: CompositionLocals = input as CompositionLocals
                val context = StateFunctions.localValueOf(state, LocalContext) as Context
                val density = StateFunctions.localValueOf(state, UiLocals.density) as ScreenDensity
                (StateFunctions.localValueOf(state, OverscrollLocals.configuration) as OverscrollConfig?)?.let { config ->
                    OverscrollFactory(
                        context,
                        density,
                        config.color,
                        config.padding
                    )
                }
            }
            7 -> Unit
            6 -> Unit
            5 -> {
                (input as ContentDrawer).drawContent()
                Unit
            }
            4 -> {
                val jsonBuilder: JsonConfig = input as JsonConfig
                // Decoding then accepts JSON objects with fields the target type does not declare,
                // instead of failing.
                jsonBuilder.ignoreUnknownKeys = true
                Unit
            }
            3 -> input
            2 -> Unit
            1 -> {
                val vector: Vector2 = input as Vector2
                val float1: Float = vector.x
                val float2: Float = vector.y
                // Puts x's raw bits in the high 32 bits and y's in the low 32, so (1.0f, 2.0f)
                // gives 0x3F80000040000000; the mask stops a negative y's sign extension from
                // overwriting x.
                PackedOffset(
                    (((float1.toRawBits().toLong() and 0xFFFFFFFFL shl 32) or (float2.toRawBits().toLong() and 0xFFFFFFFFL)))
                )
            }
            0 -> {
                val packedOffset: PackedOffset = input as PackedOffset
                // An unspecified offset maps to the unspecified vector.
                if ((packedOffset.packedValue and 9223372034707292159L) != 9205357640488583168L) {
                    // Reverses branch 1: the high half becomes x and the low half becomes y.
                    Vector2(
                        Float.fromBits(((packedOffset.packedValue shr 32).toInt())),
                        Float.fromBits((packedOffset.packedValue and 4294967295L).toInt())
                    )
                } else {
                    VectorDefaults.unspecified
                }
            }
            else -> (input as ItemSource).resolve()
        }
    }
}

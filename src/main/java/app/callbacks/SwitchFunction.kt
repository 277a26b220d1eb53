/*
 * Maps a case index to one small single-argument callback. The callbacks cover cursor distances
 * over a TextLayoutState, link-style expansion of annotated ranges, character tests, navigation
 * helpers, serialization and config setup, DataStore corruption recovery, and a query for
 * text-processing activities. Each call casts its argument to the type the chosen case expects and
 * returns that case's value, null, a Boolean or Unit. No state is kept between calls, so one
 * instance per index can be reused.
 */
package app.callbacks

import app.coroutine.TextLayoutState
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log

import androidx.datastore.core.CorruptionException

import b6.InitializerExtras
import app.flow2.Orientation
import f3.SemanticsKeys
import f3.SemanticsScope
import app.text2.AnnotatedRange
import app.text2.LinkAnnotationSource
import app.text2.SpanStyleData
import j70.DescriptorBuilder
import km.FetchSettings
import json.JsonOptions
import n3.TextRange
import n8.NavDestination
import n8.NavOptionsDsl
import p8.Feature
import pa.Element
import app.route.HandleViewModel
import sm.SessionConfigs
import ui.layout.LayoutPlaceableScope
import app.lifecycle.SavedStateSupport

import java.text.BreakIterator

import kotlinx.serialization.json.JsonElement

/**
 * Single function object holding several small callbacks; [caseIndex] selects which one runs.
 */
class SwitchFunction(
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Every case casts p1 first, so an argument of the wrong type throws ClassCastException. Any
     * index above 28 falls through to the map-entry test.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = p1 as TextLayoutState
            val text = state.textValue.text
            val cursor = state.selectionStart

            // Finds the next character boundary after the cursor. For text "abc" with
            // selectionStart 1, following returns 2 and the case returns TextRange(0, 1). When no
            // boundary follows, as with the cursor at the end, following gives DONE (-1) and the
            // case returns null.
            val characters = BreakIterator.getCharacterInstance()
            characters.setText(text)
            val nextCharacterEnd = characters.following(cursor.toInt())

            when {
                nextCharacterEnd != -1 ->
                    TextRange(
                        0,
                        nextCharacterEnd - state.selectionStart.toInt()
                    )

                else -> null
            }
        }
        // Cases 1 to 4 share one shape. A null position from the state yields null. Otherwise the
        // distance from selectionStart goes in the first value when the position lies behind it
        // and in the second when it lies ahead. For example, with selectionStart 10 and
        // startCursor 4, case 1 gives TextRange(6, 0).
        1 -> {
            val state = p1 as TextLayoutState

            val startCursor = state.startCursor()

            when (startCursor) {
                null -> null
                else ->
                    TextRange(
                        state.selectionStart.toInt() - startCursor.toInt(),
                        0
                    )
            }
        }
        2 -> {
            val state = p1 as TextLayoutState

            val endCursor = state.endCursor()

            when (endCursor) {
                null -> null
                else ->
                    TextRange(
                        0,
                        endCursor.toInt() - state.selectionStart.toInt()
                    )
            }
        }
        3 -> {
            val state = p1 as TextLayoutState

            val previousStart = state.previousStart()

            when (previousStart) {
                null -> null
                else ->
                    TextRange(
                        state.selectionStart.toInt() - previousStart.toInt(),
                        0
                    )
            }
        }
        4 -> {
            val state = p1 as TextLayoutState

            val previousEnd = state.previousEnd()

            when (previousEnd) {
                null -> null
                else ->
                    TextRange(
                        0,
                        previousEnd.toInt() - state.selectionStart.toInt()
                    )
            }
        }
        // Expects a two-item list: index 1 is a Boolean that chooses Vertical when true and
        // Horizontal when false, and index 0 is the Float passed along with it.
        5 -> {
            val args = p1 as List<*>
            OrientationState(
                if (args[1] as Boolean)
                    Orientation.Vertical else Orientation.Horizontal,
                args[0] as Float
            )
        }
        // Only a LinkAnnotationSource that sets at least one of its four styles gets a second
        // range over the same start and end, carrying its plain style. If only focusedStyle is
        // set, for example, that second range holds an empty SpanStyleData. Every other range
        // comes back as a one-item list.
        6 -> {
            val range = p1 as AnnotatedRange<*>
            val item = range.item
            val styles = if (item is LinkAnnotationSource) item.styles() else null

            when {
                styles != null &&
                        (styles.style != null || styles.focusedStyle != null ||
                                styles.hoveredStyle != null || styles.pressedStyle != null) ->
                    listOf(
                        range,
                        AnnotatedRange(
                            (range.item as LinkAnnotationSource)
                                .styles()
                                ?.style
                                ?: SpanStyleData(),
                            range.start,
                            range.end
                        )
                    )

                else -> listOf(range)
            }
        }

        7 -> {
            (p1 as SemanticsScope).set(
                SemanticsKeys.markerKey,
                Unit
            )
            Unit
        }

        // Cases 8 to 13 are character tests: a hyphen (8 and 9), T in either case (10), a colon
        // (11 and 12), and an ASCII digit (13).
        8 -> {
            (p1 as Char) == '-'
        }

        9 -> {
            (p1 as Char) == '-'
        }

        10 -> {
            val char = p1 as Char
            char == 'T' || char == 't'
        }

        11 -> {
            (p1 as Char) == ':'
        }

        12 -> {
            (p1 as Char) == ':'
        }

        13 -> {
            val char = p1 as Char
            char in '0'..'9'
        }

        14 -> {
            (p1 as Pair<*, *>).first as String
        }

        15 -> {
            p1 as InitializerExtras
            Feature.FeatureViewModel()
        }
        // Cases 15, 16 and 28 use the argument only for its cast. Case 15 returns a new
        // FeatureViewModel, and the other two return Unit.
        16 -> {
            p1 as LayoutPlaceableScope
            Unit
        }
        17 -> {
            p1 as Element
        }
        18 -> {
            // Logs the corruption with the exception attached and returns SessionConfigs.DEFAULT,
            // giving the caller a value to use in place of the unreadable data.
            val exception = p1 as CorruptionException

            Log.w(
                "FirebaseSessions",
                "CorruptionException in session configs DataStore",
                exception
            )

            SessionConfigs.DEFAULT
        }
        19 -> {
            // Finds activities that accept ACTION_PROCESS_TEXT for plain text, passing no query
            // flags.
            val context = p1 as Context
            var result: List<ResolveInfo> =
                context.packageManager
                    .queryIntentActivities(
                        Intent()
                            .setAction(
                                Intent.ACTION_PROCESS_TEXT
                            )
                            .setType("text/plain"),
                        0
                    )

            // Keeps an entry if it belongs to this app, or if its activity is exported and either
            // declares no permission or declares one this app already holds. A non-exported
            // activity of another app is dropped.
            result =
                result.filter { info ->
                    info.activityInfo.packageName == context.packageName || (info.activityInfo.exported &&
                            info.activityInfo.permission.let { permission ->
                                permission == null ||
                                        context.checkSelfPermission(permission) ==
                                        PackageManager.PERMISSION_GRANTED
                            })
                }

            result
        }
        20 -> {
            // Builds the handle from the extras and wraps it in a HandleViewModel.
            val extras = p1 as InitializerExtras
            val handle = SavedStateSupport.createHandle(extras)
            HandleViewModel(handle)
        }
        21 -> {
            val destination = p1 as NavDestination
            destination.key.id
        }
        22 -> {
            p1 as NavOptionsDsl
            p1.singleTop = true
            Unit
        }
        23 -> {
            // Cases 23 and 24 return the parent only when this destination is the parent's start
            // destination, compared by key id. A destination with no parent, or one that is not
            // the start child, yields null.
            val navState = p1 as NavDestination
            val parent = navState.parent

            when {
                parent != null &&
                        parent.startKey.id == navState.key.id ->
                    parent

                else -> null
            }
        }
        24 -> {
            val de = p1 as NavDestination
            val parent = de.parent
            when {
                parent != null && parent.startKey.id == de.key.id -> parent
                else -> null
            }
        }
        25 -> {
            // Configures JSON parsing to accept keys that have no matching property.
            p1 as JsonOptions
            p1.ignoreUnknownKeys = true
            Unit
        }
        26 -> {
            // Declares three named elements in this order, each typed as any JsonElement and
            // without annotations.
            p1 as DescriptorBuilder
            p1.element(
                "fontsize",
                JsonElement.serializer().descriptor,
                emptyList()
            )

            p1.element(
                "keyword",
                JsonElement.serializer().descriptor,
                emptyList()
            )

            p1.element(
                "media",
                JsonElement.serializer().descriptor,
                emptyList()
            )
            Unit
        }
        27 -> {
            // Sets the minimum interval between fetches to 3600 seconds.
            val settings = p1 as FetchSettings
            if (3600L < 0L) {
                throw IllegalArgumentException(
                    "Minimum interval between fetches has to be a non-negative number. " + 3600L +
                            " is an invalid argument"
                )
            }
            settings.minimumFetchIntervalSeconds = 3600L
            Unit
        }
        28 -> {
            p1 as String
            Unit
        }
        else -> {
            // Matches a map entry whose key equals either of the two listed strings; the entry's
            // value is not looked at.
            val entry = p1 as Map.Entry<*, *>
            entry.key == "g_smt_spsp2" || entry.key == "spsp"
        }
    }
}

/*
 * Orders values under one of many fixed rules, chosen by the kind passed at construction, so a
 * single class can serve many sorted collections. Each branch casts both arguments to the type
 * that kind expects and compares one or more of their fields, some ascending and some descending.
 * Kinds 4 and 7 build multi-step comparisons through CompareChain, and kind 4 also creates kind 6
 * and kind 7 instances to choose each list's best candidate.
 */
package app.sort

import app.chunks.IndexedItem
import app.chunks.TimedItem
import app.events.TimedEvent
import app.files.FileNaming
import app.keyed.Keyed
import app.keyed.KeyedEntry
import app.level.LevelEntry
import app.media.SelectableItem
import app.offset.OffsetEntry
import app.ordering.ChainStates
import app.ordering.CompareChain
import app.position.PositionEntry
import app.priority.PriorityItem
import app.records.ScoredRecord
import app.segments.IndexedEntry
import app.segments.TimedEntry
import app.state.AuthResultIntent
import app.stats.Sample
import app.flags.SubtitleUtil
import app.timestamp.WithTimestamp
import app.weight.WeightedItem
import java.io.File
import java.util.Collections
import java.util.Comparator
import kotlin.Pair

/**
 * Any kind not matched by a branch, including negative values, falls through to the TimedItem
 * ordering. Passing objects of the wrong type for the kind throws ClassCastException.
 */
class KeyComparator<T>(val kind: Int) : Comparator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: T, second: T): Int = when (kind) {
        0 -> {
            second as WithTimestamp
            first as WithTimestamp
            // Subtracting first from second sorts larger timestamps first: first 5 and second 9
            // give 4, so the first element moves after the second.
            second.timestamp - first.timestamp
        }
        1 -> {
            first as Int
            second as Int
            when {
                // -1 sorts before every other value and ties with itself: (-1, 3) gives -1, (3,
                // -1) gives 1, and (2, 7) gives -5 by plain subtraction.
                first == -1 -> if (second == -1) 0 else -1
                second == -1 -> 1
                else -> first - second
            }
        }
        2 -> {
            first as Int?
            second as Int?
            CandidateOrderings.VALUE_ORDER
            0
        }
        3 -> {
            first as List<RankedEntry>
            second as List<RankedEntry>
            // Each list is reduced to its natural-order maximum before compareRank is called, so
            // an empty list throws NoSuchElementException.
            Collections.max(first).compareRank(Collections.max(second))
        }
        4 -> {
            first as List<Candidate>
            second as List<Candidate>
            // The chain starts from comparing each list's preferred candidate under kind 6, then
            // compares the list sizes, then compares each list's maximum under kind 7. Empty lists
            // make Collections.max throw.
            ChainStates.classify(Candidate.comparePreferences(Collections.max(first, KeyComparator<Candidate>(6)), Collections.max(second, KeyComparator<Candidate>(6)))).compareInts(first.size, second.size).compareWith(Collections.max(first, KeyComparator<Candidate>(7)), Collections.max(second, KeyComparator<Candidate>(7)), KeyComparator<Candidate>(7)).result()
        }
        5 -> {
            first as List<OrderedEntry>
            second as List<OrderedEntry>
            // Only the first element of each list is compared, so an empty list throws
            // IndexOutOfBoundsException.
            first[0].compareOrder(second[0])
        }
        6 -> {
            first as Candidate
            second as Candidate
            Candidate.comparePreferences(first, second)
        }
        7 -> {
            first as Candidate
            second as Candidate
            // This ordering is chosen from the first candidate's flags alone. It is inverted
            // unless that candidate is both within constraints and within capabilities.
            val nfd = if (first.withinConstraints && first.withinCapabilities) {
                CandidateOrderings.VALUE_ORDER
            } else {
                CandidateOrderings.VALUE_ORDER.inverted()
            }
            // The ordering for primaryValue depends on the first candidate's preferLowest setting.
            // It is the inverted VALUE_ORDER when that setting is on and FALLBACK_ORDER when it is
            // off.
            val dashQualifier = if (first.settings.preferLowest) {
                CandidateOrderings.VALUE_ORDER.inverted()
            } else {
                CandidateOrderings.FALLBACK_ORDER
            }
            CompareChain.START.compareWith(
                first.primaryValue,
                second.primaryValue,
                dashQualifier
            ).compareWith(first.secondaryValue, second.secondaryValue, nfd)
                .compareWith(first.primaryValue, second.primaryValue, nfd)
                .result()
        }
        8 -> {
            first as Sample
            second as Sample
            first.index - second.index
        }
        9 -> {
            first as Sample
            second as Sample
            first.value.compareTo(second.value)
        }
        10 -> {
            first as PriorityItem
            second as PriorityItem
            // Arguments are swapped so higher priority sorts first; kinds 11, 12, 18 and 22
            // reverse their fields the same way.
            second.priority.compareTo(first.priority)
        }
        11 -> {
            first as WeightedItem
            second as WeightedItem
            second.weight.compareTo(first.weight)
        }
        12 -> {
            first as File
            second as File
            second.lastModified().compareTo(first.lastModified())
        }
        13 -> {
            first as Keyed
            second as Keyed
            (first as KeyedEntry).key.compareTo((second as KeyedEntry).key)
        }
        14 -> {
            first as IndexedEntry
            second as IndexedEntry
            first.source.position.compareTo(second.source.position)
        }
        15 -> {
            first as TimedEntry
            second as TimedEntry
            first.time.compareTo(second.time)
        }
        16 -> {
            first as AuthResultIntent
            second as AuthResultIntent
            first.resultCode.compareTo(second.resultCode)
        }
        17 -> {
            val (intervalA, stDifferenceA) = first as Pair<*, *>
            val (intervalB, stDifferenceB) = second as Pair<*, *>
            (stDifferenceA as Number).toInt() - (intervalA as Number).toInt() -
                ((stDifferenceB as Number).toInt() - (intervalB as Number).toInt())
        }
        18 -> {
            first as LevelEntry
            second as LevelEntry
            second.level.compareTo(first.level)
        }
        19 -> {
            first as PositionEntry
            second as PositionEntry
            first.position.compareTo(second.position)
        }
        20 -> {
            first as OffsetEntry
            second as OffsetEntry
            first.offset.compareTo(second.offset)
        }
        21 -> {
            first as SelectableItem
            second as SelectableItem
            when {
                // A pinned item precedes an unpinned one; when both or neither are pinned, the
                // items' info order decides.
                first.isPinned() && !second.isPinned() -> -1
                second.isPinned() && !first.isPinned() -> 1
                else -> first.getInfo().getOrder() compareTo second.getInfo().getOrder()
            }
        }
        22 -> {
            first as Float
            second as Float
            second.compareTo(first)
        }
        23 -> {
            first as ScoredRecord
            second as ScoredRecord
            (second.priority compareTo first.priority).takeIf { it != 0 }
                ?: first.primaryKey.compareTo(second.primaryKey).takeIf { it != 0 }
                ?: first.secondaryKey.compareTo(second.secondaryKey)
        }
        24 -> {
            first as ScoredRecord
            second as ScoredRecord
            (second.rank compareTo first.rank).takeIf { it != 0 }
                ?: second.primaryKey.compareTo(first.primaryKey).takeIf { it != 0 }
                ?: second.secondaryKey.compareTo(first.secondaryKey)
        }
        25 -> {
            first as File
            second as File
            second.name.compareTo(first.name)
        }
        26 -> {
            first as File
            second as File
            val N = FileNaming.PREFIX_LENGTH
            // Only the first PREFIX_LENGTH characters are compared; a shorter name throws
            // StringIndexOutOfBoundsException.
            first.name.substring(0, N).compareTo(second.name.substring(0, N))
        }
        27 -> {
            first as TimedEvent
            second as TimedEvent
            val firstTime = first.time
            val secondTime = second.time
            SubtitleUtil.MODE
            // Times are compared explicitly, yielding only -1, 0 or 1 rather than a difference.
            when {
                firstTime < secondTime -> -1
                firstTime == secondTime -> 0
                else -> 1
            }
        }
        28 -> {
            first as IndexedItem
            second as IndexedItem
            first.source.position compareTo second.source.position
        }
        else -> {
            first as TimedItem
            second as TimedItem
            first.time.compareTo(second.time)
        }
    }

}

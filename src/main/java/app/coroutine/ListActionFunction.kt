/*
 * A Function1 whose branch is fixed by kind and which acts on a list owned by the caller. Three
 * branches place every list item through a Placer. One formats an indexed entry as three digits,
 * one appends a string to the list, and the last builds a KeywordSelection that records whether a
 * category id is in the list. Appending changes the shared list, so later calls on any instance
 * holding that list see the new entry.
 */
package app.coroutine

import checks.Requirements
import java.util.ArrayList
import java.util.Locale
import app.tabs.KeywordCategory
import layout.LayerDefaults
import layout.PlaceableItem
import layout.Placer
import lines.LineItems
import selection.KeywordSelection
import unit.Direction
import unit.OffsetMath

/**
 * Runs one of several callbacks over a shared list, chosen by [kind].
 */
class ListActionFunction(kind: Int, owner: ArrayList<Any?>) : Function1<Any?, Any?> {
  public val kind: Int
  public val owner: ArrayList<Any?>

  override fun invoke(framework: Any?): Any? {
    return when (kind) {
      0 -> {
        val layout = framework as Placer
        // Places each item at 0, 0. Case 2 differs only in calling placeRelative.
        owner.forEach { Placer.place(layout, (it as PlaceableItem), 0, 0) } // placer
      }
      1 -> {
        val layout = framework as Placer
        owner.forEach { item ->
          val singleLine = item as LineItems
          val nodes = singleLine.placeables
          val reversed = singleLine.reversed
          // A line whose position was never set still holds Int.MIN_VALUE and fails here before
          // any node is placed.
          if (singleLine.position == Int.MIN_VALUE) {
            Requirements.fail("position() should be called first")
          }
          nodes.forEachIndexed { index, node ->
            val container = node as PlaceableItem
            // Offsets are stored as pairs per node, x at 2*index and y at 2*index+1. They are
            // packed as x in the high 32 bits and y in the low 32 bits, then shifted by the line's
            // base offset. For example, index 1 reads arr[2] and arr[3].
            val lineOffset = singleLine.offsets.let { arr ->
              OffsetMath.plus((arr[(2 * index) + 1].toLong() and 4294967295L) or (arr[(2 * index) + 0].toLong() shl 32), singleLine.baseOffset)
            }
            if (reversed) {
              // Reversed lines are placed at the computed offset with no direction handling.
              Placer.placeWithLayer(layout, container, lineOffset)
            } else {
              val layer = LayerDefaults.defaultBlock
              // In a non-Ltr layout with a known parent width, x is mirrored. For example, parent
              // 100, item width 20 and offset x 10 give x 70, while y keeps the low 32 bits.
              if (layout.direction() != Direction.Ltr && layout.parentWidth() != 0) {
                val end = (layout.parentWidth() - container.width) - (lineOffset shr 32).toInt()
                Placer.notifyPlacement(layout, container)
                container.placeAt(OffsetMath.plus((end.toLong() shl 32) or (lineOffset.toInt().toLong() and 4294967295L), container.offset), 0F, layer)
              } else {
                Placer.notifyPlacement(layout, container)
                container.placeAt(OffsetMath.plus(lineOffset, container.offset), 0F, layer)
              }
            }
          }
        }
        Unit
      }
      2 -> {
        val layout = framework as Placer
        owner.forEach { Placer.placeRelative(layout, (it as PlaceableItem), 0, 0) }
      }
      3 -> {
        val index = framework as Int
        // An out-of-range index formats 0, so -1 gives 000. The %03d pattern accepts only integral
        // values, so a non-integer element throws.
        String.format(Locale.US, "%03d", if (index >= 0 && index < owner.size) owner[index] else 0)
      }
      4 -> {
        owner.add(framework as String)
        Unit
      }
      else -> {
        val keywordCategory = framework as KeywordCategory
        // The category counts as selected when its detail id is already in the list.
        val contains = owner.contains(keywordCategory.detail.id)
        KeywordSelection(keywordCategory, contains)
      }
    }
  }

  init {
    this.kind = kind
    this.owner = owner
  }
}

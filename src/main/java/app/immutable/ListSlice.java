/*
 * View onto a ReadableList without copying: get shifts each index by offset and reads from source,
 * with bounds checked against source size when built and against length on access.
 */
package app.immutable;

import java.util.List;

import kotlin.collections.g_2;

import lists.ReadableList;

import app.ui.util.AppUtils;

public final class ListSlice extends g_2 {
   public final ReadableList source;
   public final int offset;
   public final int length;

   public ListSlice(ReadableList source, int fromIndex, int toIndex) {
      super(0);
      this.source = source;
      this.offset = fromIndex;
      AppUtils.checkRangeIndices(fromIndex, toIndex, this.source.size());
      // Example: fromIndex 2 and toIndex 7 give length 5, covering source indices 2 to 6.
      this.length = toIndex - fromIndex;
   }

   // number of elements in the slice
   @Override
   public int b() {
      return this.length;
   }

   public Object get(int index) {
      AppUtils.checkIndex(index, this.length);
      return this.source.get(this.offset + index);
   }

   public List subList(int fromIndex, int toIndex) {
      AppUtils.checkRangeIndices(fromIndex, toIndex, this.length);
      // Offsets are added so a sub-slice points straight at source: a slice at offset 2 with
      // subList(1, 3) covers source indices 3 and 4.
      return new ListSlice(this.source, this.offset + fromIndex, this.offset + toIndex);
   }
}

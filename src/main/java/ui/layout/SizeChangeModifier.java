/*
 * Reports size changes from remeasure passes to onSizeChanged, skipping repeated equal sizes.
 */
package ui.layout;

import kotlin.jvm.functions.Function1;

import v3.IntSize;

import x1.ModifierNodeBase;

import x2.RemeasureAwareNode;

public final class SizeChangeModifier extends ModifierNodeBase implements RemeasureAwareNode {
   public long lastSize;
   public Function1 onSizeChanged;

   public final boolean shouldAutoInvalidate() {
      return true;
   }

   public final void onRemeasured(long size) {
      if (!IntSize.isEqual(this.lastSize, size)) {
         Function1 callback = this.onSizeChanged;
         // The callback runs before lastSize is updated, so if it throws, the same size triggers
         // it again on the next remeasure.
         callback.invoke(new IntSize(size));
         this.lastSize = size;
      }

   }
}

/*
 * Layout modifier node whose measuring is handed entirely to a stored three-argument block, called
 * with the scope, the measurable and the packed long constraints wrapped in a Constraints object.
 * measureBlock must be assigned before the first measure call.
 */
package ui.layout;

import v3.Constraints;

import kotlin.jvm.functions.Function3;

import x1.ModifierNodeBase;

import x2.LayoutModifierNode;

public final class LayoutModifier extends ModifierNodeBase implements LayoutModifierNode {
   public Function3 measureBlock;

   public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
      return (MeasureResult)this.measureBlock.apply(scope, measurable, new Constraints(constraints));
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("LayoutModifierImpl(measureBlock=");
      builder.append(this.measureBlock);
      builder.append(')');
      return builder.toString();
   }
}

/*
 * Modifier element contract for measuring one measurable under packed long constraints.
 */
package ui.layout;

import x1.ModifierElement;

public interface MeasureFunction extends ModifierElement {
   MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}

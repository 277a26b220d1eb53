/*
 * Data modifier node that answers every data request with itself, ignoring the incoming value.
 */
package ui.layout;

import x1.ModifierNodeBase;

import x2.DataModifierNode;

public final class IdentityModifier extends ModifierNodeBase implements DataModifierNode {
   public Object data;

   public final Object modifyData(Object value) {
      return this;
   }
}

/*
 * Holds a ProvidableLocal whose default value comes from a supplier returning null.
 */
package ui.layout;

import app.state.ProvidableLocal;

public abstract class DefaultModifierHolder {
   public static final ProvidableLocal EMPTY = new ProvidableLocal(NullSupplier.INSTANCE);
}

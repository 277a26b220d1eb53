/*
 * Zero-argument lambda that always returns null; INSTANCE is the shared copy used as the default
 * supplier.
 */
package ui.layout;

import kotlin.jvm.functions.Function0;

import x30.LambdaBase;

public final class NullSupplier extends LambdaBase implements Function0 {
   public static final NullSupplier INSTANCE = new NullSupplier(0);

   public NullSupplier(int arity) {
      super(arity);
   }

   public final Object invoke() {
      return null;
   }
}

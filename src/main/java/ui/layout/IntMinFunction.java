/*
 * Function reference for integer min, declared against MathUtils min with arity 2. Invoking it
 * unboxes both Numbers to int and returns the smaller one boxed, so 3 and 7 give 3.
 */
package ui.layout;

import kotlin.jvm.functions.Function2;

import x30.FunctionReferenceBase;

import z30.MathUtils;

public final class IntMinFunction extends FunctionReferenceBase implements Function2 {
   public static final IntMinFunction MIN = new IntMinFunction(2, MathUtils.class, "min", "min(II)I", 1);

   public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   public final Object invoke(Object first, Object second) {
      return Integer.valueOf(Math.min(((Number)first).intValue(), ((Number)second).intValue()));
   }
}

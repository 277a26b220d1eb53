/*
 * Function reference for integer max, declared against MathUtils max with arity 2. Invoking it
 * unboxes both Numbers to int and returns the larger one boxed, so 3 and 7 give 7.
 */
package ui.layout;

import kotlin.jvm.functions.Function2;

import x30.FunctionReferenceBase;

import z30.MathUtils;

public final class IntMaxFunction extends FunctionReferenceBase implements Function2 {
   public static final IntMaxFunction MAX = new IntMaxFunction(2, MathUtils.class, "max", "max(II)I", 1);

   public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   public final Object invoke(Object first, Object second) {
      return Integer.valueOf(Math.max(((Number)first).intValue(), ((Number)second).intValue()));
   }
}

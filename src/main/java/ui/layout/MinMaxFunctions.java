/*
 * Shared BinaryIntOp instances wrapping the integer max and min function references.
 */
package ui.layout;

public abstract class MinMaxFunctions {
   public static final BinaryIntOp MAX_OP = new BinaryIntOp(IntMaxFunction.MAX);
   public static final BinaryIntOp MIN_OP;

   static {
      MIN_OP = new BinaryIntOp(IntMinFunction.MIN);
   }
}

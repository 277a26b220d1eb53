/*
 * Stores a two-argument function cast to FunctionReferenceBase; any other Function2 implementation
 * fails the cast.
 */
package ui.layout;

import kotlin.jvm.functions.Function2;

import x30.FunctionReferenceBase;

public abstract class FunctionWrapper {
   public final FunctionReferenceBase function;

   public FunctionWrapper(Function2 function) {
      this.function = (FunctionReferenceBase)function;
   }
}

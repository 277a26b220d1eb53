/*
 * Pointer input handler that does nothing: the two shared instances, Empty and Passthrough, both
 * return Unit at once, because every kind takes the same branch.
 */
package app.mainscreen;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class NoOpPointerHandler implements PointerInputEventHandler {
   public static final NoOpPointerHandler Empty = new NoOpPointerHandler(0);
   public static final NoOpPointerHandler Passthrough = new NoOpPointerHandler(1);
   public final int kind;

   @Override
   public final Object invoke(r2.v_2 scope, m30.a_2 continuation) {
      switch (this.kind) {
      case 0:
      default:
         return Unit.INSTANCE;
      }
   }

   public NoOpPointerHandler(int kind) {
      super();
      this.kind = kind;
   }
}

/*
 * Suspend block that reports to function how many items an EventLogger has added (kind 0) or
 * removed (kind 1), then sets state to true. invoke obtains a fresh copy through n, carrying the
 * same source, function, state and kind, and runs it with Unit.
 */
package app.mainscreen;

import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountStateCollector extends o30.i_2 implements Function2 {
   public final int kind;
   public final PageListSource source;
   public final Function2 function;
   public final z0_2 state;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CountStateCollector)this.n((x60.z_2)scope, (m30.a_2)continuation)).q(Unit.INSTANCE);
   }

   public CountStateCollector(PageListSource source, Function2 function, z0_2 state, m30.a_2 continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.source = source;
      this.function = function;
      this.state = state;
   }

   @Override
   public final Object q(Object result) {
      n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
      da.u_2.X(result);
      switch (this.kind) {
      case 0:
         // An empty list reports nothing and leaves state untouched. The source must be an
         // EventLogger, or the cast throws ClassCastException.
         if (!((EventLogger)this.source).addedItems.isEmpty()) {
            this.function.invoke(new Integer(((EventLogger)this.source).addedItems.size()), Boolean.TRUE);
            this.state.setValue(Boolean.TRUE);
         }
         break;
      default:
         if (!((EventLogger)this.source).removedItems.isEmpty()) {
            // Removed counts are tagged FALSE and added counts TRUE; for example, three removed
            // items call function(3, false).
            this.function.invoke(new Integer(((EventLogger)this.source).removedItems.size()), Boolean.FALSE);
            this.state.setValue(Boolean.TRUE);
         }
         break;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final m30.a_2 n(Object scope, m30.a_2 continuation) {
      return new CountStateCollector(this.source, this.function, this.state, continuation, this.kind);
   }
}

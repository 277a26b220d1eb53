/*
 * Holds an item collection, a toggle and two item callbacks. When invoked with a composer and an
 * Integer, it passes them with j1.j_2.I(1) to y3_2.j for kind 0 or to y3_2.e for any other kind.
 */
package app.mainscreen;

import com.google.android.gms.internal.measurement.y3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairInvoker implements Function2 {
   public final r60.b_2 items;
   public final w30.l onToggle;
   public final Function1 onItemClick;
   public final Function1 onItemRemove;
   public final int kind;

   public PairInvoker(r60.b_2 items, w30.l onToggle, Function1 onItemClick, Function1 onItemRemove, int changed, int kind) {
      super();
      this.kind = kind;
      this.items = items;
      this.onToggle = onToggle;
      this.onItemClick = onItemClick;
      this.onItemRemove = onItemRemove;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.kind) {
      case 0:
         j1.s_2 composer = (j1.s_2)composerValue;
         ((Integer)changedValue).intValue();
         int flags = j1.j_2.I(1);
         y3_2.j(this.items, this.onToggle, this.onItemClick, this.onItemRemove, composer, flags);
         return Unit.INSTANCE;
      case 1:
      default:
         // This reuses the composer and flags locals declared in case 0. Java allows that because
         // both cases share one switch block scope, and this branch assigns both before using
         // them.
         composer = (j1.s_2)composerValue;
         ((Integer)changedValue).intValue();
         flags = j1.j_2.I(1);
         y3_2.e(this.items, this.onToggle, this.onItemClick, this.onItemRemove, composer, flags);
         return Unit.INSTANCE;
      }
   }
}

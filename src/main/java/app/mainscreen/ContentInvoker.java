/*
 * Captures a PageListSource with its modifier, item callbacks, toggle, sheet state and two flag
 * words, and calls y3_2.m with all of them when invoked with a composer and an Integer. The
 * Integer passed to invoke is cast and unboxed, while the flags that go on to y3_2.m come from the
 * stored changed word.
 */
package app.mainscreen;

import com.google.android.gms.internal.measurement.y3_2;

import animation.sheet.y4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
   public final x1.t_2 modifier;
   public final Function1 onItemClick;
   public final Function2 onItemsChanged;
   public final Function1 onItemRemove;
   public final Function2 onCountChanged;
   public final w30.l onToggle;
   public final y4_2 sheetState;
   public final int changed;
   public final int defaults;
   public final PageListSource source;

   public ContentInvoker(PageListSource source, x1.t_2 modifier, Function1 onItemClick, Function2 onItemsChanged, Function1 onItemRemove, Function2 onCountChanged, w30.l onToggle, y4_2 sheetState, int changed, int defaults) {
      super();
      this.source = source;
      this.modifier = modifier;
      this.onItemClick = onItemClick;
      this.onItemsChanged = onItemsChanged;
      this.onItemRemove = onItemRemove;
      this.onCountChanged = onCountChanged;
      this.onToggle = onToggle;
      this.sheetState = sheetState;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      j1.s_2 composer = (j1.s_2)composerValue;
      ((Integer)changedValue).intValue();
      // The lowest bit of the stored changed word is forced on before it reaches j1.j_2.I; for
      // example, 6 becomes 7 and 7 stays 7. The defaults word goes through unchanged.
      int flags = j1.j_2.I(this.changed | 1);
      // The argument order follows the constructor, except that composer and flags sit between
      // sheetState and defaults.
      y3_2.m(this.source, this.modifier, this.onItemClick, this.onItemsChanged, this.onItemRemove, this.onCountChanged, this.onToggle, this.sheetState, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}

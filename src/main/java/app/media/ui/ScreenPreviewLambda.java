/*
 * Replays one composable call with the captured state, onClick, onChange and colors, for either
 * the region view or the genre view. Kind 0 calls ApsUrlUtils.RegionContent and every other kind
 * calls AppUtilsKt.GenreContent. Both kinds ignore changedArg.
 */
package app.media.ui;

import app.core2.ApsUrlUtils;
import app.util4.AppUtilsKt;
import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewLambda implements Function2 {
   public final int kind;
   public final y2_2 state;
   public final Function0 onClick;
   public final Function1 onChange;
   public final x1.t_2 colors;

   public ScreenPreviewLambda(y2_2 state, Function0 onClick, Function1 onChange, x1.t_2 colors, int changed, int kind) {
      this.kind = kind;
      this.state = state;
      this.onClick = onClick;
      this.onChange = onChange;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         j1.s_2 composer = (j1.s_2)composerArg;
         // The flags always come from j1.j_2.I(3073), not from changedArg, so every invocation
         // passes the same value whatever the caller reports.
         int updatedFlags = j1.j_2.I(3073);
         ApsUrlUtils.RegionContent(this.state, this.onClick, this.onChange, this.colors, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      default: {
         j1.s_2 composer = (j1.s_2)composerArg;
         int updatedFlags = j1.j_2.I(3073);
         // The arguments are the same four values and flags as kind 0; only the target function
         // differs.
         AppUtilsKt.GenreContent(this.state, this.onClick, this.onChange, this.colors, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}

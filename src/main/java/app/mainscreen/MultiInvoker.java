/*
 * Packs one of three deferred calls into a single Function2. The constructor used fixes kind, and
 * invoke casts payload and callback back to the types that constructor took. Kind 0 calls y3_2.f
 * with a text and a callback, kind 1 calls com.bumptech.glide.e_2.c with a callback and a payload,
 * and kind 2 renders SpecialTabScreens.SpecialTabHeader for tab settings and a ScreenName.
 */
package app.mainscreen;

import app.dashboard.SpecialTabScreens;
import app.tabs2.SpecialTabSettings;

import com.google.android.gms.internal.measurement.y3_2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiInvoker implements Function2 {
   public final int kind;
   /**
    * What this holds depends on kind: the changed word for kind 0, the first argument to e_2.c for
    * kind 1, and the tab position for kind 2.
    */
   public final int flags;
   /**
    * Passed as defaults for kind 0, as the second argument to e_2.c for kind 1, and as the changed
    * word for kind 2.
    */
   public final int changed;
   public final Object callback;
   public final Object payload;


   public MultiInvoker(String payload, Function0 callback, int flags, int changed) {
      super();
      this.kind = 0;
      this.payload = payload;
      this.callback = callback;
      this.flags = flags;
      this.changed = changed;
   }

   public MultiInvoker(int flags, int changed, Function0 callback, x1.t_2 payload, int defaults) {
      super();
      this.kind = 1;
      this.flags = flags;
      this.changed = changed;
      this.callback = callback;
      this.payload = payload;
   }

   public MultiInvoker(SpecialTabSettings payload, int flags, ScreenName callback, int changed) {
      super();
      this.kind = 2;
      this.payload = payload;
      this.flags = flags;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.kind) {
      case 0:
         String text = (String)this.payload;
         final Function0 invoke = (Function0)this.callback;
         j1.s_2 composer = (j1.s_2)composerValue;
         ((Integer)changedValue).intValue();
         // The low bit is forced on before j1.j_2.I; for example, flags 2 becomes 3.
         final int updatedFlags = j1.j_2.I(this.flags | 1);
         final int defaults = this.changed;
         y3_2.f(text, invoke, composer, updatedFlags, defaults);
         return Unit.INSTANCE;
      case 1:
         Function0 popupCallback = (Function0)this.callback;
         x1.t_2 payload = (x1.t_2)this.payload;
         j1.s_2 popupComposer = (j1.s_2)composerValue;
         ((Integer)changedValue).intValue();
         // Unlike kinds 0 and 2, this branch derives its flags from I(1) and not from a stored
         // word. The stored flags and changed go through unchanged as the first two arguments.
         final int popupFlags = j1.j_2.I(1);
         int i = changed;
         com.bumptech.glide.e_2.c(flags, i, popupCallback, payload, popupComposer, popupFlags);
         return Unit.INSTANCE;
      default:
         SpecialTabSettings settings = (SpecialTabSettings)this.payload;
         int position = this.flags;
         ScreenName screenName = (ScreenName)this.callback;
         j1.s_2 headerComposer = (j1.s_2)composerValue;
         ((Integer)changedValue).intValue();
         // Here the changed word comes from changed, because for this kind flags holds the tab
         // position.
         int headerFlags = j1.j_2.I(this.changed | 1);
         SpecialTabScreens.SpecialTabHeader(settings, position, screenName, headerComposer, headerFlags);
         return Unit.INSTANCE;
      }
   }
}

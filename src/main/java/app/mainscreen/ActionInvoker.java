/*
 * Stores the arguments for one of two calls into com.bumptech.glide.d_2 and replays them when
 * invoked with a composer and an Integer. Which constructor ran fixes kind, and kind picks the
 * target: k for 0, f for 1. Both targets receive the same stored values in the same order, led by
 * j1.j_2.I(1), the size and the composer.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
   public final x1.t_2 style;
   public final long size;
   public final String url;
   public final Function0 onClick;
   public final Function0 browserFling;
   public final String description;
   public final boolean enabled;
   public final String altText;
   /**
    * Only the constructors set this, to 0 or 1, and invoke treats every value other than 0 the way
    * it treats 1.
    */
   public final int kind;

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.kind) {
      case 0:
         j1.s_2 composer = (j1.s_2)composerValue;
         ((Integer)changedValue).intValue();
         // The argument order here differs from the constructor's: url, altText and description
         // come after the composer, and style and enabled come last.
         com.bumptech.glide.d_2.k(j1.j_2.I(1), this.size, composer, this.url, this.altText, this.description, this.onClick, this.browserFling, this.style, this.enabled);
         return Unit.INSTANCE;
      default:
         j1.s_2 otherComposer = (j1.s_2)composerValue;
         ((Integer)changedValue).intValue();
         com.bumptech.glide.d_2.f(j1.j_2.I(1), this.size, otherComposer, this.url, this.altText, this.description, this.onClick, this.browserFling, this.style, this.enabled);
         return Unit.INSTANCE;
      }
   }

   public ActionInvoker(String url, long size, String altText, Function0 onClick, Function0 browserFling, x1.t_2 style, boolean enabled, String description, int changed) {
      super();
      this.kind = 0;
      this.url = url;
      this.size = size;
      this.altText = altText;
      this.onClick = onClick;
      this.browserFling = browserFling;
      this.style = style;
      this.enabled = enabled;
      this.description = description;
   }

   /**
    * Differs from the first constructor only in taking style before browserFling. That parameter
    * order alone selects kind 1, so moving arguments at a call site silently switches the target
    * from k to f.
    */
   public ActionInvoker(String url, long size, String altText, Function0 onClick, x1.t_2 style, Function0 browserFling, boolean enabled, String description, int changed) {
      super();
      this.kind = 1;
      this.url = url;
      this.size = size;
      this.altText = altText;
      this.onClick = onClick;
      this.style = style;
      this.browserFling = browserFling;
      this.enabled = enabled;
      this.description = description;
   }
}

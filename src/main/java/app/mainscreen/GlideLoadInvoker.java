/*
 * Stores the eleven arguments for com.bumptech.glide.d_2.a and makes that call once invoked with a
 * composer and an Integer. The stored changed word is turned into the flags value, and the
 * composer and those flags are passed just before defaults.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GlideLoadInvoker implements Function2 {
   public final String url;
   public final long size;
   public final String altText;
   public final boolean visible;
   public final Function0 onClick;
   public final x1.t_2 style;
   public final Function0 browserFling;
   public final boolean enabled;
   public final String description;
   public final int changed;
   public final int defaults;

   public GlideLoadInvoker(String url, long size, String altText, boolean visible, Function0 onClick, x1.t_2 style, Function0 browserFling, boolean enabled, String description, int changed, int defaults) {
      super();
      this.url = url;
      this.size = size;
      this.altText = altText;
      this.visible = visible;
      this.onClick = onClick;
      this.style = style;
      this.browserFling = browserFling;
      this.enabled = enabled;
      this.description = description;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      j1.s_2 composer = (j1.s_2) composerValue;
      ((Integer)changedValue).intValue();
      // The low bit of the stored changed word is set before it goes to j1.j_2.I; for example, 4
      // becomes 5 and 5 stays 5.
      int flags = j1.j_2.I(this.changed | 1);
      // The argument order matches the constructor, with composer and the computed flags inserted
      // between description and defaults.
      com.bumptech.glide.d_2.a(this.url, this.size, this.altText, this.visible, this.onClick, this.style, this.browserFling, this.enabled, this.description, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}

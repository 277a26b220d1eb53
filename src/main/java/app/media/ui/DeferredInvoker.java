/*
 * Defers a call to the callback until invoke. Kind 0 passes holder.media, which is read at invoke
 * time rather than at construction. Every other kind passes the whole MediaWithSelectState holder.
 * The call always returns Unit.INSTANCE.
 */
package app.media.ui;

import app.ranking.Media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoker implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final MediaWithSelectState holder;

   public DeferredInvoker(Function1 callback, MediaWithSelectState holder, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         Media media = this.holder.media;
         this.callback.invoke(media);
         result = Unit.INSTANCE;
         break;
      default:
         this.callback.invoke(this.holder);
         result = Unit.INSTANCE;
      }

      return result;
   }
}

/*
 * Calls one method on the captured search activity when invoked and returns its result: kind 0
 * calls d(), kind 1 calls g(), and every other kind calls e().
 */
package app.media.ui;

import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity;

import kotlin.jvm.functions.Function0;

public final class SearchMediaActivityLambda extends x30.r_2 implements Function0 {
   public final int kind;
   public final SearchMediaActivity activity;

   public SearchMediaActivityLambda(SearchMediaActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.activity.d();
      case 1:
         return this.activity.g();
      default:
         return this.activity.e();
      }
   }
}

/*
 * No-argument action bound to one list entry: it calls block with an article, its index and a
 * selection flag, then hands the entry to onResult. Kind 0 expects a FavoriteArticle and passes
 * TRUE. Any other kind expects a BrowsingHistory, copies it into a new FavoriteArticle for block
 * and passes FALSE.
 */
package app.mainscreen;

import app.article.storage.BrowsingHistory;
import app.article.storage.FavoriteArticle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
   public final int kind;
   public final w30.l block;
   public final Object payload;
   public final int index;
   public final Function1 onResult;

   public SelectionAction(w30.l block, Object payload, int index, Function1 onResult, int kind) {
      super();
      this.kind = kind;
      this.block = block;
      this.payload = payload;
      this.index = index;
      this.onResult = onResult;
   }

   @Override
   public final Object invoke() {
      Object argument;
      Function1 callback;
      switch (this.kind) {
         case 0:
            FavoriteArticle favorite = (FavoriteArticle) this.payload;
            Integer position = index;
            Boolean selected = Boolean.TRUE;
            this.block.a(favorite, position, selected);
            callback = this.onResult;
            argument = favorite;
            break;
         default:
            BrowsingHistory historyData = (BrowsingHistory)this.payload;
            // Copies the seven history fields, in this order, so that block receives a
            // FavoriteArticle whichever kind runs.
            FavoriteArticle converted = new FavoriteArticle(historyData.articleId, historyData.viewedAt, historyData.articleTitle, historyData.articleUrl, historyData.thumbnailUrl, historyData.publishedDate, historyData.videoDuration);
            Integer historyPosition = this.index;
            Boolean unselected = Boolean.FALSE;
            this.block.a(converted, historyPosition, unselected);
            callback = this.onResult;
            // the callback receives the original history entry, not the converted one
            argument = historyData;
            break;
         }

      callback.invoke(argument);
      return Unit.INSTANCE;
   }
}

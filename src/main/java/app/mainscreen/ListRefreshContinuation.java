package app.mainscreen;

import app.article.storage.FavoriteArticle;

public final class ListRefreshContinuation extends o30.c_2 {
   public final MainViewModel owner;
   public Object savedResult;
   public int label;
   public int flags;
   public Object savedKey;
   public FavoriteArticle savedState;

   public ListRefreshContinuation(MainViewModel owner, o30.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.savedResult = result;
      // This frame keeps its resume bit in flags rather than label. Its high bit marks the frame
      // as resuming when removeFavoriteWithUndo is re-entered.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.removeFavoriteWithUndo(null, 0, this);
   }
}

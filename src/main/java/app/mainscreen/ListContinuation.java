package app.mainscreen;

import app.article.storage.BrowsingHistory;

public final class ListContinuation extends o30.c_2 {
   public final MainViewModel owner;
   public Object savedResult;
   public int flags;
   public Object savedKey;
   public int label;
   public BrowsingHistory savedState;


   public ListContinuation(MainViewModel owner, o30.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.savedResult = result;
      // This frame keeps its resume bit in flags rather than label. Its high bit marks the frame
      // as resuming when removeBrowsingHistoryWithUndo is re-entered.
      this.flags |= Integer.MIN_VALUE;
      return owner.removeBrowsingHistoryWithUndo(null, 0, this);
   }
}

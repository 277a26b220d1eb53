/*
 * Frame for MainViewModel.refreshTabState: q stores the result, sets the top bit of label and
 * passes this frame back with the owner. savedList is typed EventLogger.
 */
package app.mainscreen;

public final class StateContinuation extends o30.c_2 {
   public final MainViewModel owner;
   public Object savedResult;
   public int label;
   public MainViewModel savedOwner;
   public EventLogger savedList;

   public StateContinuation(MainViewModel owner, o30.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.savedResult = result;
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.refreshTabState(this.owner, this);
   }
}

/*
 * Frame for MainViewModel.removeArticle: q stores the result, sets the top bit of label and calls
 * removeArticle(owner, null, this), so the same frame goes back into that method.
 */
package app.mainscreen;

public final class ReloadContinuation extends o30.c_2 {
   public final MainViewModel owner;
   public Object savedResult;
   public int label;
   public MainViewModel savedOwner;
   public String savedKey;

   public ReloadContinuation(MainViewModel owner, o30.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.savedResult = result;
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.removeArticle(this.owner, null, this);
   }
}

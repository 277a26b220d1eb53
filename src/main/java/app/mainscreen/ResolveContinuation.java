/*
 * Frame for MainViewModel.access$timerTick: q keeps the result in savedInput, sets the top bit of
 * label and passes this frame back with the owner.
 */
package app.mainscreen;

public final class ResolveContinuation extends o30.c_2 {
   public final MainViewModel owner;
   public Object savedInput;
   public int label;
   public MainViewModel savedOwner;

   public ResolveContinuation(MainViewModel owner, o30.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.savedInput = result;
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.access$timerTick(this.owner, this);
   }
}

/*
 * Stores the resumed result, sets the top bit of labelBits while keeping the lower bits, and
 * re-enters flowLambda.j with null and this same object.
 */
package app.media.ui;

public final class FlowCollectContinuation extends o30.c_2 {
   public a70.j_2 upstream;
   public Object result;
   public int labelBits;
   public final a1.c1 flowLambda;

   public FlowCollectContinuation(a1.c1 flowLambda, m30.a_2 completion) {
      super(completion);
      this.flowLambda = flowLambda;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      this.labelBits |= -2147483648;
      return this.flowLambda.j(null, this);
   }
}

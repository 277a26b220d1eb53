/*
 * Resumes StepCollector.handleIntent: q keeps the incoming result, sets the top bit of label and
 * calls handleIntent again with a null input and this same object.
 */
package app.mainscreen;

import app.badge.flow.StepCollector;

public final class BindContinuation extends o30.c_2 {
   public Object savedResult;
   public int label;
   public StepCollector savedFlow;
   public final StepCollector flow;

   public BindContinuation(StepCollector flow, m30.a_2 continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object q(Object result) {
      this.savedResult = result;
      this.label |= Integer.MIN_VALUE;
      return flow.handleIntent(null, this);
   }
}

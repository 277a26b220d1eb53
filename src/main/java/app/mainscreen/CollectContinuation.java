/*
 * Resumes StepCollector.handleUiEvent: q keeps the result and sets the sign bit in flags, not
 * label, before calling handleUiEvent(null, this), so that method must read the bit from flags.
 */
package app.mainscreen;

import app.badge.flow.StepCollector;

public final class CollectContinuation extends o30.c_2 {
   public Object savedResult;
   public int flags;
   public int label;
   public Object savedInput;
   public StepCollector savedFlow;
   public final StepCollector flow;

   public CollectContinuation(StepCollector flow, m30.a_2 continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object q(Object result) {
      this.savedResult = result;
      this.flags |= Integer.MIN_VALUE;
      return flow.handleUiEvent(null, this);
   }
}

/*
 * Resumption object for FlowLambda.invoke: on resume it stores the value in result, sets the top
 * bit of resumeState and calls invoke again with a null argument and itself.
 */
package app.storage2;

import app.coroutine.FlowLambda;
import continuation.Continuation;
import continuationimpl.BaseContinuation;

public final class SuspendT extends BaseContinuation {

  public final FlowLambda outer;

  public int resumeState;

  public Object result;

  public SuspendT(FlowLambda outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.outer.invoke(null, this);
  }
}

/*
 * Resumption object for KeywordRetryFetcher.fetchKeywords: when resumed, it stores the incoming
 * result, sets the top bit of resumeState and calls fetchKeywords again with itself, so the fetch
 * picks up from the state held here.
 */
package app.flow3;

import continuationimpl.BaseContinuation;
import intrinsics.CoroutineSingletons;
import ref.BooleanHolder;
import result.Result;

public final class FlowStateA extends BaseContinuation {

  public final KeywordRetryFetcher outer;

  public BooleanHolder value;

  public int label;

  public int state;

  public KeywordRetryFetcher owner;

  public int resumeState;

  public Object result;

  public FlowStateA(KeywordRetryFetcher outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    Object result1 = this.outer.fetchKeywords(this);
    // The suspended marker is passed back as is; any other value is boxed in a Result.
    return (result1 == CoroutineSingletons.COROUTINE_SUSPENDED) ? result1 : new Result(result1);
  }
}

/*
 * Resumption object for SettingsEmitter.emit: invokeSuspend records the resumed value in result,
 * sets the top bit of resumeState and calls emit again with a null value and itself.
 */
package app.storage2;

import app.mylist.SettingsEmitter;
import continuation.Continuation;
import continuationimpl.BaseContinuation;

public final class SuspendS extends BaseContinuation {

  public final SettingsEmitter outer;

  public int resumeState;

  public Object result;

  public SuspendS(SettingsEmitter outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.outer.emit(null, this);
  }
}

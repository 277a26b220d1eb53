/*
 * Continuation that keeps awaitStep's suspended state (result, label, saved index and task) for
 * its store.
 */
package app.player.state;

import app.coroutines.ContinuationCallback;
import app.coroutines.internal.Continuation;
import app.scroll.ScrollTask;

public final class StateContinuation extends Continuation {
	public Object result;
	public int label;
	public int savedIndex;
	public ScrollTask task;

	public final AuthStateStore store;

	public StateContinuation(AuthStateStore store, ContinuationCallback completion) {
		super(completion);
		this.store = store;
	}

	@Override
	public final Object resume(Object result) {
		this.result = result;
		// Sets the sign bit of label before re-entering awaitStep with this object.
		this.label |= Integer.MIN_VALUE;
		return store.awaitStep(0, null, this);
	}
}

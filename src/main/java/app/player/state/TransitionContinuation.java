/*
 * Continuation holding awaitTransition's suspended state for its owner store, including the layout
 * coordinates, suspend lambda and store it works with.
 */
package app.player.state;

import app.background.tasks.LayoutCoordinates;
import app.coroutines.ContinuationCallback;
import app.coroutines.internal.Continuation;
import app.coroutines.internal.SuspendLambda;

public final class TransitionContinuation extends Continuation {
	public Object value;
	public int label;

	public final AuthStateStore owner;
	public LayoutCoordinates animation;
	public SuspendLambda flow;
	public AuthStateStore state;

	public TransitionContinuation(AuthStateStore owner, ContinuationCallback continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object resume(Object result) {
		this.value = result;
		// Stores the result, sets the sign bit of label and re-enters the static awaitTransition,
		// passing only this object.
		this.label |= Integer.MIN_VALUE;

		return AuthStateStore.awaitTransition(owner, null, null, this);
	}
}

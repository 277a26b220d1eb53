/*
 * A two-mode function over an AuthStateStore. Mode 0 converts a float delta into whole steps from
 * the store's anchor, clamps them to its position range, records direction and last delta, then
 * either applies a shifted page or adjusts progress, and returns the amount consumed. Any other
 * mode applies the store's config to a ConfigStore inside a load scope.
 */
package app.player.state;

import app.layout.ConfigStore;
import app.math.MathUtil;
import app.node.AutofillNode;
import app.range.RangeUtil;
import app.render.TextFieldRenderer;
import app.seek.SeekContext;
import app.state5.LoadResult;
import app.snapshot.LoadScope;
import app.state.ProgressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekFunction implements Function1 {
	public final int mode;
	public final AuthStateStore state;

	public SeekFunction(AuthStateStore state, int i) {
		this.mode = i;
		this.state = state;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.mode;
		Function1 function1 = null;
		WebViewViewModel webViewViewModel = null;
		AuthStateStore authStateStore = this.state;
		switch (i) {
			case 0:
				float delta = ((Float) obj).floatValue();
				long anchor = TextFieldRenderer.getAnchor(authStateStore);
				// The fractional part that did not make a whole step is kept for the next call.
				float accumulated = authStateStore.residual + delta;
				long step = MathUtil.truncate(accumulated);
				// E.g. residual 0.3 plus delta 2.9 is 3.2; if truncate yields 3, about 0.2 is
				// carried forward.
				authStateStore.residual = accumulated - step;

				// Near-zero deltas return before touching position or flags, although the residual
				// has already been updated above.
				if (Math.abs(delta) < 0.0001f) {
					return delta;
				}

				long target = anchor + step;
				long clamped = RangeUtil.clamp(target, authStateStore.maxPosition, authStateStore.minPosition);

				boolean clampedApplied = (target != clamped);
				long appliedDelta = clamped - anchor;
				authStateStore.lastDelta = appliedDelta;

				// The direction flags keep their old values when clamping allowed no movement.
				if (Math.abs(appliedDelta) != 0) {
					authStateStore.forwardState.setValue(appliedDelta > 0);
					authStateStore.backwardState.setValue(appliedDelta < 0);
				}

				// The page is applied only if the queued model shifts and, when a current model
				// exists, that one shifts too; otherwise progress is adjusted instead.
				WebViewViewModel queued = ((WebViewViewModel) authStateStore.queueState.getValue()).shift(-(int) appliedDelta);
				if (queued != null) {
					WebViewViewModel current = authStateStore.current;
					if (current != null) {
						WebViewViewModel shifted = current.shift(-(int) appliedDelta);
						if (shifted != null) {
							authStateStore.current = shifted;
							webViewViewModel = queued;
						}
					} else {
						webViewViewModel = queued;
					}
				}
				if (webViewViewModel != null) {
					authStateStore.applyPage(webViewViewModel, authStateStore.startIndex, true);
					authStateStore.refreshState.setValue(Unit.INSTANCE);
				} else {
					SeekContext context = authStateStore.seekContext;
					AuthStateStore store = (AuthStateStore) context.state;
					ProgressState progressState = (ProgressState) context.progress;
					// E.g. an applied delta of 2 over 8 items gives 0.25; with zero items it is 0.
					float delt = store.getItemCount() != 0 ? ((float) (int) appliedDelta) / store.getItemCount() : 0f;
					progressState.addProgress(progressState.getProgress() + delt);

					AutofillNode node = (AutofillNode) authStateStore.configState.getValue();
					if (node != null) node.reset();
				}

				// When clamping cut the move, only the applied whole steps are reported; e.g.
				// anchor 10, step 3 and an upper bound of 11 return 1.0.
				delta = clampedApplied ? Long.valueOf(appliedDelta).floatValue() : Float.valueOf(delta);
				return delta;
			default:
				ConfigStore configStore = (ConfigStore) obj;
				LoadResult prev = LoadScope.current();
				if (prev != null) function1 = (Function1) prev.getCancelAction();
				LoadResult active = LoadScope.begin(prev);
				try {
					configStore.apply(authStateStore.config);
					Unit unit = Unit.INSTANCE;
				} finally {
					// Runs even if apply throws, restoring the previous scope together with its
					// cancel action.
					LoadScope.end(prev, active, function1);
				}

				return Unit.INSTANCE;
		}
	}
}

/*
 * Consumer whose kind selects an overlay reaction. Kind 0 adds the auth view for a pending target
 * through a kind-1 consumer, then calls R0 on the handler holder; kind 1 builds and attaches that
 * auth view; kind 2 reschedules a delayed runnable on the holder's Handler while controls are
 * showing; any other kind only dereferences the host.
 */
package app.player.ui;

import android.os.Handler;
import android.widget.FrameLayout;

import app.click.DispatchRunnable;
import app.events.MultiHandler;
import app.holder.Holder;
import playback.PlaybackController;
import app.auth3.AuthView;
import app.player.PlayerControlsView;
import app.event2.Event;
import player.ControllerBase;
import player.PlayerView;

import com.google.android.gms.internal.pal.k4_2;

import java.util.Optional;
import java.util.function.Consumer;

import jp.co.dortavo.eqplayer.ui.overlay.OverlayViewImpl;

public final class OverlayEventConsumer implements Consumer {
	public final int kind;
	public final ControllerState host;

	public OverlayEventConsumer(ControllerState controllerState, int i) {
		this.kind = i;
		this.host = controllerState;
	}

	/**
	 * Sets kind 3, so accept takes the default branch.
	 */
	public OverlayEventConsumer(ControllerState controllerState, PlayerControlsView playerControlsView) {
		this.kind = 3;
		this.host = controllerState;
	}

	@Override
	public final void accept(Object obj) {
		int code = this.kind;

		switch (code) {
			default:
				Event event = (Event) obj;
				this.host.getClass();
				break;
			case 0:
				ControllerState controllerState = this.host;
				Event event2 = (Event) obj;

				// Nothing is added when pendingTarget is null, but R0 still runs.
				Optional.ofNullable(controllerState.pendingTarget)
						.ifPresent(new OverlayEventConsumer(controllerState, 1));

				k4_2 handlerHolder = controllerState.handler;
				handlerHolder.R0();
				break;
			case 1:
				ControllerBase controller = (ControllerBase) obj;
				ControllerState controllerState2 = this.host;
				controllerState2.getClass();

				Holder holder =
						(Holder) ((PlayerView) controller)
								.getOverlayView()
								.getAuthView();
				holder.getClass();

				OverlayViewImpl overlayViewImpl =
						(OverlayViewImpl) holder.secondary;
				// The view is created in the overlay's context and stored in holder.primary before
				// it is added with match-parent layout params in both directions.
				AuthView authView = new AuthView(overlayViewImpl.getContext());
				holder.primary = authView;
				authView.setListener(new MultiHandler(holder, 8));

				overlayViewImpl.addView(
						(AuthView) holder.primary,
						new FrameLayout.LayoutParams(-1, -1)
				);
				// Records on the host that the auth view has been attached.
				controllerState2.authAdded = true;
				break;
			case 2:
				controller = (ControllerBase) obj;
				controllerState2 = this.host;

				k4_2 handlerHolder2 = controllerState2.handler;

				handlerHolder2.R0();
				Handler handler = (Handler) handlerHolder2.d;

				PlayerView view = (PlayerView) controller;

				boolean visible = view.areControlsVisible();
				// No timer is set when controls are hidden or the overlay already has a child
				// view.
				if (!visible || ((OverlayViewImpl) view.getOverlayView()).getChildCount() > 0) {
					break;
				}

				PlaybackController controller2 = controllerState2.playback;
				int playstatus = controller2.playState;
				if (playstatus == 1 || playstatus == 5) {
					break;
				}

				// Clears all pending callbacks and messages on this Handler before posting the
				// runnable 3000 ms out, so earlier postings do not fire.
				handler.removeCallbacksAndMessages(null);

				DispatchRunnable runnable = (DispatchRunnable) handlerHolder2.e;

				long delay = (long) 3e+3;
				handler.postDelayed(runnable, delay);
				break;
		}
	}
}

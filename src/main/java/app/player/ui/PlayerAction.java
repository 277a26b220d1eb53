/*
 * Action that makes the player's controls visible and asks the host to schedule hiding them again;
 * every kind takes exactly the same steps.
 */
package app.player.ui;

import player.PlayerView;

public final class PlayerAction {
	public final int kind;
	public final ControllerState host;
	public final PlayerView view;

	public PlayerAction(ControllerState controllerState, PlayerView playerView, int i) {
		this.kind = i;
		this.host = controllerState;
		this.view = playerView;
	}

	public final void run() {
		switch (this.kind) {
			case 0:
				ControllerState controllerState = this.host;
				controllerState.getClass();
				// Each branch shows the controls through the view first, then calls scheduleHide
				// on the host.
				this.view.setControlsVisible(true, true);
				controllerState.scheduleHide();
				break;
			case 1:
				controllerState = this.host;
				controllerState.getClass();
				this.view.setControlsVisible(true, true);
				controllerState.scheduleHide();
				break;
			default:
				controllerState = this.host;
				controllerState.getClass();
				this.view.setControlsVisible(true, true);
				controllerState.scheduleHide();
				break;
		}
	}
}

/*
 * Consumer that refreshes one button label on a controls view whenever an event arrives: kind 0
 * writes the quality of the playback source to the resolution button, and any other kind writes
 * the value of getBufferPercent to the speed button.
 */
package app.player.ui;

import app.player3.Quality;
import app.playback.resolution.ResolutionInfo;
import app.player.PlayerControlsView;
import app.event2.Event;
import app.ui.common.ComposeUtils;

import java.util.Locale;
import java.util.function.Consumer;

public final class ButtonTextConsumer implements Consumer {
	public final int kind;
	public final ControllerState host;
	public final PlayerControlsView view;

	public ButtonTextConsumer(ControllerState controllerState, PlayerControlsView playerControlsView, int i) {
		this.kind = i;
		this.host = controllerState;
		this.view = playerControlsView;
	}

	public final void accept(Object obj) {
		int code = this.kind;
		Event event = (Event) obj;

		switch (code) {
			default:
				Object[] args = new Object[1];
				float rate = this.host.playback.getBufferPercent();
				args[0] = Float.valueOf(rate);

				// English locale keeps a dot as separator and one decimal is shown, so 2.0 becomes
				// "2.0".
				String text = String.format(Locale.ENGLISH, "%.1f", args);
				this.view.setSpeedButtonText(text);
				break;
			case 0:
				ControllerState controllerState = this.host;
				ResolutionInfo info = controllerState.playback.source;

				Quality beta = null;
				if (info != null) {
					beta = info.quality;
				}
				Quality quality = beta;

				String qualityStr;
				// No source or no quality gives an empty label, ORIGINAL gives the fixed text ORG,
				// and every other quality uses ComposeUtils.qualityLabel.
				if (quality == null) {
					qualityStr = "";
				} else if (quality == Quality.ORIGINAL) {
					qualityStr = "ORG";
				} else {
					qualityStr =  ComposeUtils.qualityLabel(quality);
				}

				PlayerControlsView controlsView = this.view;
				controlsView.setResolutionButtonText(qualityStr);
				break;
		}
	}
}

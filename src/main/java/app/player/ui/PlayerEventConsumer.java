/*
 * Consumer that updates a PlayerView from playback events, with kind selecting the event it
 * handles. Kind 0 mirrors a loading flag, kind 1 sets up the replay screen, kind 2 configures the
 * whole controls layout from the player settings and playback controller, kind 3 hides the
 * thumbnail and shows the pause button, kind 4 restores the play button, kind 5 loads the cover
 * thumbnail, and any other kind passes subtitle cues to the cover. Every branch reads shared state
 * from the ControllerState host, such as its playback controller, config, handler holder and UI
 * timer.
 */
package app.player.ui;

import android.net.Uri;

import ads.triggers.TriggerRegistrationTask;

import app.api.callback.ResultMapper;
import playback.PlaybackController;
import app.player3.Quality;
import app.playback.resolution.ResolutionInfo;
import app.playback.response.MovieInfo;
import app.playback2.ActionConsumer;
import app.player.bottom.BottomControllerView;
import app.player.PlayButtonState;
import app.player.PlayerControlsView;
import app.player.config.PlayerConfig;
import app.player.cover.CoverView;
import app.event2.Event;
import app.ui5.CueGroupState;
import app.ui5.LoadingState;
import app.player.header.HeaderView;
import app.ui.common.ComposeUtils;
import app.player.overlay.OverlayView;
import app.player.settings.PlayerSettings;
import app.player.settings.SpeedOptions;
import app.player.top.TopButtonView;
import player.PlayerView;
import app.report.ErrorReportBuilder;
import app.text.CueGroup;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import jp.co.dortavo.eqplayer.ui.bottomcontroller.BottomControllerViewImpl;

public final class PlayerEventConsumer implements Consumer {
	public final int kind;
	public final ControllerState host;
	public final PlayerView view;

	public PlayerEventConsumer(ControllerState controllerState, PlayerView playerView, int index) {
		this.kind = index;
		this.host = controllerState;
		this.view = playerView;
	}

	@Override
	public final void accept(Object arg) {
		int code = this.kind;
		Event event = (Event) arg;

		switch (code) {
			case 0:
				ControllerState st = this.host;
				st.getClass();

				// Only LoadingState events change the "eq_loading" tag; other events are ignored.
				if (event instanceof LoadingState eventLoad) {
					boolean state = eventLoad.loading;
					view.setLoadingTag("eq_loading", state);
				}
				break;
			case 1:
				ControllerState controllerState = this.host;
				controllerState.getClass();

				PlayerView playerView = this.view;
				OverlayView overlayView = playerView.getOverlayView();
				PlayerConfig config = controllerState.config;
				SpeedOptions speedOptions = (SpeedOptions) config.optionsHolder.speedOptions;
				speedOptions.getClass();

				((PlayerConfig) controllerState.trackState.config).getClass();

				// handleAuth is asked only when handleError declined, and the share view is shown
				// only when both declined.
				if (!controllerState.handleError(playerView) && !controllerState.handleAuth(playerView)) {
					controllerState.showShareView(overlayView.getShareView());
				}

				BottomControllerView bottomControllerView = playerView.getBottomControllerView();
				// The seek position is set to the full duration, alongside the replay button
				// status set below.
				long l = (long) controllerState.playback.getDuration();
				bottomControllerView.setPosition(l);

				PlayerControlsView playerControlsView = playerView.getCenterControllerView();
				playerView.setControlsVisible(true, true);

				ErrorReportBuilder e2 = (ErrorReportBuilder) config.configHolder.loader.holder;
				((PlayerSettings) e2.playerTime).getClass();

				playerControlsView.setPlayButtonStatus(PlayButtonState.REPLAY);
				controllerState.applyCenterState(playerControlsView, false);
				controllerState.applyCenterVisibility(playerControlsView, false);

				// After R0 on the handler holder the UI timer is cancelled, whereas kinds 2 and 3
				// start it.
				controllerState.handler.R0();
				controllerState.uiTimer.cancel();
				break;
			case 2:
				controllerState = this.host;
				PlaybackController controller = controllerState.playback;
				config = controllerState.config;

				TriggerRegistrationTask task = config.configHolder.loader;

				playerView = this.view;
				HeaderView headerView = playerView.getHeaderView();
				bottomControllerView = playerView.getBottomControllerView();
				TopButtonView buttonView = playerView.getTopButtonView();
				playerControlsView = playerView.getCenterControllerView();

				controllerState.uiTimer.start();
				playerView.setEnabled(true);

				// The title reaches the header only when replayEnabled is set and the controller
				// has movie info with a non-null title.
				if (((PlayerSettings) ((ErrorReportBuilder) task.holder).playerTime).replayEnabled) {
					MovieInfo info = controller.config;
					Optional.ofNullable(info == null ? null : info.title)
							.ifPresent(new ActionConsumer(headerView, 9));
				}

				bottomControllerView.setTimeCounterVisibility(true);
				e2 = (ErrorReportBuilder) task.holder;
				((PlayerSettings) e2.playerTime).getClass();
				PlayerSettings settings = (PlayerSettings) e2.playerTime;

				bottomControllerView.setSeekBarVisibility(true);
				bottomControllerView.setLiveIconVisibility(false);

				task.isAvailable();
				bottomControllerView.setVisibility(true);

				// Duration and position are read from the controller and truncated to long before
				// being shown.
				long d = (long) controller.getDuration();
				bottomControllerView.setDuration(d);

				long pos = (long) controller.getPosition(true);
				bottomControllerView.setPosition(pos);

				controllerState.trackState.getClass();

				// The playlist button is always hidden in this setup.
				buttonView.setPlaylistButtonVisibility(false);

				List items = controller.getPlaylistItems();
				boolean chapterEnabled = ((PlayerSettings) e2.playerTime).chaptersEnabled;
				boolean chapterVisible = !items.isEmpty();
				// The chapter button needs both chaptersEnabled and a non-empty playlist item
				// list.
				buttonView.setChapterButtonVisibility(chapterEnabled && chapterVisible);

				buttonView.setVisibility(true);

				items = controller.getTrackLabels();
				boolean linkEnabled = ((PlayerSettings) e2.playerTime).linkEnabled;
				boolean trackVisible = !items.isEmpty();
				// Likewise the link button needs linkEnabled and at least one track label.
				buttonView.setLinkButtonVisibility(linkEnabled && trackVisible);

				// Share items are mapped with ResultMapper kind 22, and the share button appears
				// only if the mapped list is non-empty.
				List shareTargets = (List) ((PlayerSettings) e2.playerTime).shareItems.stream()
						.map(new ResultMapper(22))
						.collect(Collectors.toList());
				buttonView.setShareButtonVisibility(!shareTargets.isEmpty());

				items = controller.getRelatedItems();

				boolean isRelatedBtn;
				// The subtitle button needs the subtitles option and at least one related item;
				// isAvailable is called only on that path.
				if (((SpeedOptions) config.optionsHolder.speedOptions).subtitles && !items.isEmpty()) {
					task.isAvailable();
					isRelatedBtn = true;
				} else {
					isRelatedBtn = false;
				}
				playerControlsView.setSubtitleButtonVisibility(isRelatedBtn);

				playerControlsView.setVisibility(true);
				controllerState.applyCenterState(playerControlsView, false);
				controllerState.applyCenterVisibility(playerControlsView, false);

				settings.getClass();

				playerControlsView.setPlayButtonVisibility(true);
				playerControlsView.setPlayButtonStatus(PlayButtonState.PLAY);

				settings.getClass();

				task.isAvailable();
				playerControlsView.setSoundButtonVisibility(true);
				((SpeedOptions) config.optionsHolder.speedOptions).getClass();

				boolean muted = true;
				// The sound button status is always true on this path.
				playerControlsView.setSoundButtonStatus(muted);

				task.isAvailable();
				playerControlsView.setResolutionButtonVisibility(true);

				ResolutionInfo res = controller.source;

				Quality q = null;
				if (res != null) {
					q = res.quality;
				}

				// Same label rule as ButtonTextConsumer: empty for no quality, ORG for ORIGINAL,
				// otherwise the quality label.
				String text = q == null ? ""
						: q == Quality.ORIGINAL ? "ORG"
						: ComposeUtils.qualityLabel(q);
				playerControlsView.setResolutionButtonText(text);

				items = ((SpeedOptions) config.optionsHolder.speedOptions).speeds;

				task.isAvailable();
				playerControlsView.setSpeedButtonVisibility(!items.isEmpty());

				float speed = controller.getBufferPercent();
				// English locale keeps the decimal point, and getBufferPercent is shown with one
				// decimal.
				playerControlsView.setSpeedButtonText(String.format(Locale.ENGLISH, "%.1f", speed));

				task.isAvailable();
				playerControlsView.setFullscreenButtonVisibility(true);
				// Clearing "eq_initialize" is the last step, after every control has been
				// configured.
				playerView.setLoadingTag("eq_initialize", false);
				break;
			case 3:
				controllerState = this.host;
				controllerState.getClass();

				playerView = this.view;

				CoverView coverView = playerView.getCoverView();
				coverView.setThumbnailVisibility(false);

				playerControlsView = playerView.getCenterControllerView();
				playerControlsView.setPlayButtonStatus(PlayButtonState.PAUSE);

				// Center state and visibility get true here, where kinds 1 and 2 pass false.
				controllerState.applyCenterState(playerView.getCenterControllerView(), true);
				controllerState.applyCenterVisibility(playerView.getCenterControllerView(), true);

				controllerState.scheduleHide();

				// The UI timer restarts only when the bottom controller's getVisibility returns 0.
				if (((BottomControllerViewImpl) playerView.getBottomControllerView()).getVisibility() == 0) {
					controllerState.uiTimer.start();
				}
				break;
			case 4:
				controllerState = this.host;
				controllerState.getClass();

				PlayerControlsView playerControlsView3 = this.view.getCenterControllerView();
				playerControlsView3.setPlayButtonStatus(PlayButtonState.PLAY);
				break;
			case 5:
				controllerState = this.host;
				controllerState.getClass();

				CoverView coverView3 = this.view.getCoverView();
				MovieInfo config3 = controllerState.playback.config;
				Uri thumb = null;
				if (config3 != null) {
					Uri source = config3.thumbnailUri;
					if (source != null) {
						thumb = Uri.parse(source.toString().replaceFirst("^http://", "https://"));
					}
				}
				// With no movie info or no thumbnail URI the cover view is left untouched.
				Optional.ofNullable(thumb).ifPresent(new ActionConsumer(coverView3, 8));
				break;
			default:
				ControllerState controllerState2 = this.host;
				controllerState2.getClass();

				// Non-cue events are ignored in this default branch, which any kind above 5 or
				// below 0 reaches.
				if (event instanceof CueGroupState) {
					CueGroup group = ((CueGroupState) event).cueGroup;
					this.view.getCoverView().setCues(group.cues);
				}
				break;
		}
	}
}

/*
 * Handles clicks on the center player controls. The integer type given at construction picks the
 * action, which is one of play, fast forward, rewind, sound, subtitle menu, resolution menu, speed
 * menu or fullscreen. Each action first reads the controller's controlListener and does nothing
 * when it is null. Through that holder it reaches the ControllerState, and for the menu actions
 * also the PlayerView. The menu actions hide the controls before building a menu list and the
 * index of the current choice, then pass both to MenuImpl.showMenu.
 */
package app.player;

import android.view.View;

import com.google.android.gms.internal.ads.g50_2;

import bridge.ControllerHolder;

import app.playback.response.InfoLink;

import playersettings.PlayerTime;

import playersettings.SpeedOptions;

import source.PlaybackSource;

import report.ErrorReportBuilder;

import jp.co.dortavo.eqplayer.ui.centercontroller.CenterControllerViewImpl;
import jp.co.dortavo.eqplayer.ui.menu.MenuImpl;

import app.ui.common.ComposeUtils;

import resolver.AssetPathResolver;

import playback.PlaybackController;

import player.PlayerView;

import app.playback3.EventConsumer;

import app.playback3.PositionSupplier;

import app.player.ui.ControllerState;

import app.player.ui.SortKeyFunction;

import app.api.callback.ResultMapper;

import app.sort.KeyComparator;

import menu.Menu2;

import menu.MenuType;

import app.menu.TitledIndexPair;

import fullscreen.FullscreenMode;

import app.player3.Quality;

import config.PlayerConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class CenterControllerClickListener implements View.OnClickListener {
    // 0: play, 1: fast forward, 2: rewind, 3: sound, 4: subtitles, 5: resolution, 6: speed, otherwise: fullscreen
    public final int type;
    public final CenterControllerViewImpl controller;

    public CenterControllerClickListener(CenterControllerViewImpl controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ControllerHolder bridge = this.controller.controlListener;
                if (bridge != null) {
                    ControllerState state = (ControllerState) bridge.controllerState;
                    // Passes the current play state so the state object decides what a press means
                    // from there.
                    state.handlePlayButton(state.playback.playState);
                }
                return;
            }
            case 1: {
                ControllerHolder bridge = this.controller.controlListener;
                if (bridge != null) {
                    ControllerState state = (ControllerState) bridge.controllerState;
                    PlayerConfig config = state.config;
                    PlaybackController playback = state.playback;
                    // The seek step is read fresh from the current seek config on each click, so a
                    // config change applies to the next press.
                    PlayerTime time = (PlayerTime) ((ErrorReportBuilder) config.seekConfig.state.current).value;
                    Integer seconds = time.fastForwardSeconds;
                    // Only the second element of the returned pair is used, and a null there skips
                    // the seek entirely.
                    Integer amount = (Integer) ComposeUtils.clampToRange(seconds, true).second;
                    if (amount != null) {
                        double position = playback.getPosition(true);
                        // The target is capped one second before the end; with duration 120,
                        // position 115 and step 10 it becomes min(119, 125) = 119.
                        playback.seekTo(
                                Math.min(playback.getDuration() - 1.0, position + amount.intValue())
                        );
                    }
                }
                return;
            }
            case 2: {
                ControllerHolder bridge = this.controller.controlListener;
                if (bridge != null) {
                    ControllerState state = (ControllerState) bridge.controllerState;
                    PlayerTime time = (PlayerTime) ((ErrorReportBuilder) state.config.seekConfig.state.current).value;
                    Integer seconds = time.rewindSeconds;
                    Integer amount = (Integer) ComposeUtils.clampToRange(seconds, true).second;
                    if (amount != null) {
                        PlaybackController playback = state.playback;
                        // The target is floored at zero; at position 5 with a 10-second step it
                        // becomes max(0, -5) = 0.
                        playback.seekTo(
                                Math.max(0.0, playback.getPosition(true) - amount.intValue())
                        );
                    }
                }
                return;
            }
            case 3: {
                CenterControllerViewImpl controller = this.controller;
                ControllerHolder bridge = controller.controlListener;
                if (bridge != null) {
                    controller.soundButton.isActivated();
                    PlaybackController playback = ((ControllerState) bridge.controllerState).playback;
                    // The compound XOR flips the stored flag, and muted receives the new value;
                    // false becomes true.
                    boolean muted = playback.muted ^= true;
                    AssetPathResolver resolver = playback.assetResolver;
                    // Without a resolver the flag still flips, but no consumer is told of the
                    // change.
                    if (resolver != null) {
                        ((EventConsumer) ((g50_2) resolver.target).m).accept(muted);
                    }
                }
                return;
            }
            case 4: {
                ControllerHolder bridge = this.controller.controlListener;
                if (bridge != null) {
                    ControllerState state = (ControllerState) bridge.controllerState;
                    PlayerView view2 = (PlayerView) bridge.playerView;
                    int localIndex = 0;
                    view2.setControlsVisible(false, false);
                    PlaybackController playback = state.playback;
                    List qualities = playback.getRelatedItems();
                    AssetPathResolver resolver = playback.assetResolver;
                    String selected;
                    if (resolver == null) {
                        selected = null;
                    } else {
                        selected = (String) ((PositionSupplier) ((g50_2) resolver.target).n).get();
                    }
                    // The stored selection is parsed as an integer and reduced by one; no
                    // selection counts as 1, so the index is 0 and points at the "off" entry. A
                    // non-numeric string makes parseInt throw.
                    int selectedIndex
                            = (selected != null ? Integer.parseInt(selected) : 1) - 1;

                    ArrayList localItem = new ArrayList<>();
                    // "off" always takes id 1 and list position 0, ahead of every related item.
                    localItem.add(0, new TitledIndexPair(1, "off"));

                    // Item ids are the source index plus 2. Items whose text is null are left out
                    // without renumbering, so ids can have gaps; for example, if item 0 has no
                    // text, item 1 gets id 3 at list position 1.
                    for (; localIndex < qualities.size(); localIndex++) {
                        String name = ((InfoLink) qualities.get(localIndex)).text;
                        if (name != null) {
                            localItem.add(
                                    new TitledIndexPair(localIndex + 2, name)
                            );
                        }
                    }

                    Menu2 menu2 = view2.getMenu();
                    MenuType menuType = MenuType.CC;
                    ((MenuImpl) menu2).showMenu(menuType, localItem, selectedIndex);
                }
                return;
            }
            case 5: {
                ControllerHolder bridge = this.controller.controlListener;
                if (bridge != null) {
                    ControllerState state = (ControllerState) bridge.controllerState;
                    PlayerView view2 = (PlayerView) bridge.playerView;
                    view2.setControlsVisible(false, false);
                    PlaybackController playback = state.playback;
                    PlaybackSource source = playback.source;
                    Quality quality = source == null ? null : source.quality;
                    // Quality keys are ordered by the int key from SortKeyFunction(0). The mapped
                    // list below keeps that order, so an index into res2 also fits res3.
                    List res2 = (List) playback.getQualityUrls().keySet().stream()
                            .sorted(
                                    Comparator.comparingInt(
                                            new SortKeyFunction(0)
                                    )
                            ).collect(Collectors.toList());
                    List res3 = (List) res2.stream()
                            .map(new ResultMapper(17)).collect(Collectors.toList());
                    // With no qualities, only a warning is logged and no menu is shown.
                    if (res3.isEmpty()) {
                        ComposeUtils.logWarning("Item list is empty.");
                    } else {
                        Menu2 menu2 = view2.getMenu();
                        // If the current quality is null or not among the keys, indexOf returns
                        // -1.
                        int indexOf = res2.indexOf(quality);
                        ((MenuImpl) menu2).showMenu(MenuType.RESOLUTION, res3, indexOf);
                    }
                }
                return;
            }
            case 6: {
                ControllerHolder bridge = this.controller.controlListener;
                if (bridge != null) {
                    ControllerState state = (ControllerState) bridge.controllerState;
                    PlayerView view2 = (PlayerView) bridge.playerView;
                    int i = 0;
                    view2.setControlsVisible(false, false);
                    // The value from getBufferPercent is used as the current speed for matching
                    // below.
                    double currentSpeed = state.playback.getBufferPercent();
                    // The config's speeds are copied first, so adding 1.0 and sorting never change
                    // the config list.
                    ArrayList aList = new ArrayList<>(
                            ((SpeedOptions) state.config.speedConfig.current).speeds
                    );
                    aList.add(Float.valueOf(1.0F));
                    aList.sort(
                            new KeyComparator(22)
                    );
                    int aSize = aList.size();
                    int selectedIndex = -1;
                    for (; i < aSize; i++) {
                        // A match is any entry within 0.01 of the current speed. The loop does not
                        // stop early, so when speeds already has 1.0 the list holds two 1.0
                        // entries and the later index wins. With no match the index stays -1.
                        if (Math.abs(((Float) aList.get(i)).floatValue() - currentSpeed) < 0.01) {
                            selectedIndex = i;
                        }
                    }

                    Menu2 menu2 = view2.getMenu();
                    List items = (List) aList.stream()
                            .map(new ResultMapper(15))
                            .collect(Collectors.toList());

                    ((MenuImpl) menu2).showMenu(MenuType.SPEED, items, selectedIndex);
                }
                return;
            }
            default: {
                CenterControllerViewImpl controller = this.controller;
                ControllerHolder bridge = controller.controlListener;
                if (bridge != null) {
                    // The button's activated state decides the event: activated sends FULLSCREEN,
                    // otherwise EXIT_FULLSCREEN.
                    boolean isFullscreen = controller.fullscreenButton.isActivated();
                    PlaybackController playback = ((ControllerState) bridge.controllerState).playback;
                    playback.dispatchEvent(isFullscreen
                            ? FullscreenMode.FULLSCREEN : FullscreenMode.EXIT_FULLSCREEN, null);
                }
                return;
            }
        }
    }
}

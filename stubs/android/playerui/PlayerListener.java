// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package playerui;

import java.util.function.Consumer;

import bottomui.BottomPanelStyle;
import jp.co.dortavo.ui.playerview.PlayerView;

/** Applies a part's style to the player view: kind 0 the bottom panel's, kind 1 the ad controller's (its mute icon colour). */
public final class PlayerListener implements Consumer<Object> {
    private final PlayerView view;
    private final int kind;

    public PlayerListener(PlayerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object style) {
        if (kind == 0) {
            view.bottomPanel.setStyle((BottomPanelStyle) style);
        } else {
            view.adMuteButton.setColor((Integer) style);
        }
    }
}

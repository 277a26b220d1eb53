// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package callbacks;

import jp.co.dortavo.ui.bottompanel.BottomPanelView;
import jp.co.dortavo.ui.playerview.PlayerView;
import playerui.MuteButtonListener;
import playerui.PlayerMenuListener;

import java.util.Optional;

/** A mute button's listener: kind 24 the bottom panel's, kind 25 the ad controller's; either tells the player view's menu listener. */
public final class ViewRunnable implements MuteButtonListener {
    private final Object owner;
    private final int kind;

    public ViewRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMuteChange(boolean mute) {
        Optional<?> playerView = kind == 24 ? ((BottomPanelView) owner).listener : Optional.of(owner);
        PlayerMenuListener.send(playerView, listener -> listener.onMute(mute));
    }
}

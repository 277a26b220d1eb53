// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package clicks;

import android.view.View;

import java.util.Optional;

import jp.co.dortavo.ui.playerview.PlayerView;
import playerui.PlayerMenuListener;

/** Kind 8: the skip button of the player view. */
public final class PlayerClickListener implements View.OnClickListener {
    private final PlayerView view;

    public PlayerClickListener(PlayerView view, int kind) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        PlayerMenuListener.send(Optional.of(view), PlayerMenuListener::onSkip);
    }
}

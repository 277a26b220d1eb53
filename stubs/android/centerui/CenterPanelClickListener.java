// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package centerui;

import android.view.View;

import jp.co.dortavo.ui.centerpanel.CenterPanelView;
import playerui.PlayerMenuListener;

/** Kind 0: the play button; kind 1: the pause button. */
public final class CenterPanelClickListener implements View.OnClickListener {
    private final CenterPanelView panel;
    private final int kind;

    public CenterPanelClickListener(CenterPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayerMenuListener.send(panel.listener, kind == 0 ? PlayerMenuListener::onPlay : PlayerMenuListener::onPause);
    }
}

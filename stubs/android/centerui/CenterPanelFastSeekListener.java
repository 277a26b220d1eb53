// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package centerui;

import android.os.Handler;
import android.view.View;

import jp.co.dortavo.ui.centerpanel.CenterPanelView;
import playerui.PlayerMenuListener;

/** Kind 0: ten seconds on; kind 1: ten seconds back. The tapped side's label shows until the shared runnable hides it a second later. */
public final class CenterPanelFastSeekListener implements View.OnClickListener {
    private final CenterPanelView panel;
    private final Handler handler;
    private final Runnable hideLabels;
    private final int kind;

    public CenterPanelFastSeekListener(CenterPanelView panel, Handler handler, Runnable hideLabels, int kind) {
        this.panel = panel;
        this.handler = handler;
        this.hideLabels = hideLabels;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        (kind == 0 ? panel.fastForwardText : panel.rewindText).setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideLabels);
        handler.postDelayed(hideLabels, 1000L);
        PlayerMenuListener.send(panel.listener, listener -> listener.onSeek(kind == 0 ? 10L : -10L, true));
    }
}

// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package bottomui;

import android.view.View;

import jp.co.dortavo.ui.bottompanel.BottomPanelView;
import playerui.PlayerMenuListener;

/** Kind 0: play; 1: pause; 2: settings; 3: full screen. */
public final class BottomPanelClickListener implements View.OnClickListener {
    private final BottomPanelView panel;
    private final int kind;

    public BottomPanelClickListener(BottomPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayerMenuListener.send(panel.listener, listener -> {
            switch (kind) {
                case 0:
                    listener.onPlay();
                    break;
                case 1:
                    listener.onPause();
                    break;
                case 2:
                    listener.onSettings();
                    break;
                default:
                    listener.onFullScreen();
            }
        });
    }
}

// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package runnables;

import android.view.View;

import jp.co.dortavo.ui.centerpanel.CenterPanelView;

/** Hides the center panel's seek labels. */
public final class FastForwardRunnable implements Runnable {
    private final CenterPanelView panel;

    public FastForwardRunnable(CenterPanelView panel, int kind) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.fastForwardText.setVisibility(View.INVISIBLE);
        panel.rewindText.setVisibility(View.INVISIBLE);
    }
}

// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package bottomui;

import java.util.function.Consumer;

import jp.co.dortavo.ui.bottompanel.BottomPanelView;

/** Applies a colour to the bottom panel: kind 0 play, 1 pause, 2 the time texts, 3 settings, 4 full screen. */
public final class BottomPanelIndexConsumer implements Consumer<Integer> {
    private final BottomPanelView panel;
    private final int kind;

    public BottomPanelIndexConsumer(BottomPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void accept(Integer color) {
        switch (kind) {
            case 0:
                panel.playButton.setColorFilter(color);
                break;
            case 1:
                panel.pauseButton.setColorFilter(color);
                break;
            case 2:
                panel.positionText.setTextColor(color);
                panel.durationText.setTextColor(color);
                break;
            case 3:
                panel.settingsButton.setColorFilter(color);
                break;
            default:
                panel.fullScreenButton.setColorFilter(color);
        }
    }
}

// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package centerui;

import java.util.function.Consumer;

import jp.co.dortavo.ui.centerpanel.CenterPanelView;

/** Applies a colour to the center panel: kind 0 the play button, 1 the pause button, 2 the seek buttons; kind 3 a whole CenterPanelStyle. */
public final class CenterPanelIndexConsumer implements Consumer<Object> {
    private final CenterPanelView panel;
    private final int kind;

    public CenterPanelIndexConsumer(CenterPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void accept(Object style) {
        switch (kind) {
            case 0:
                panel.playButton.setColorFilter((Integer) style);
                break;
            case 1:
                panel.pauseButton.setColorFilter((Integer) style);
                break;
            case 2:
                panel.fastForwardButton.setColorFilter((Integer) style);
                panel.rewindButton.setColorFilter((Integer) style);
                break;
            default:
                panel.setStyle((CenterPanelStyle) style);
        }
    }
}

// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package bottomui;

import java.util.function.Consumer;

import jp.co.dortavo.ui.playerview.MuteButton;

/** Applies a colour to a mute button's icons. */
public final class MuteButtonIndexConsumer implements Consumer<Integer> {
    private final MuteButton button;

    public MuteButtonIndexConsumer(MuteButton button, int kind) {
        this.button = button;
    }

    @Override
    public void accept(Integer color) {
        button.setColor(color);
    }
}

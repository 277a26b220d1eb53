// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package playerui;

public interface MuteButtonListener {
    void onMuteChange(boolean mute);
}

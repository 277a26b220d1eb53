// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package centerui;

/** The center panel's listener: the player view that owns it (its taps go on to the view's menu listener). */
public interface CenterPanelListener {
}

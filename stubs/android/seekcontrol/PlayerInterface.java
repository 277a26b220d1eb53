// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package seekcontrol;

/** The seek bar layout's listener: the player view that owns it (a seek goes on to the view's menu listener). */
public interface PlayerInterface {
}

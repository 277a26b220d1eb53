/*
 * Declares what a player controls view must support: visibility per button, button labels, and the
 * play and sound button states.
 */
package app.player;

public interface PlayerControlsView {
    void setVisibility(boolean visible);
    void setRewindButtonVisibility(boolean visible);
    void setFastForwardButtonVisibility(boolean visible);
    void setPlayButtonVisibility(boolean visible);
    void setSoundButtonVisibility(boolean visible);
    void setResolutionButtonVisibility(boolean visible);
    void setSpeedButtonVisibility(boolean visible);
    void setFullscreenButtonVisibility(boolean visible);
    void setSubtitleButtonVisibility(boolean visible);
    void setRewindButtonText(String text);
    void setFastForwardButtonText(String text);
    /**
     * Takes a PlayButtonState, whose icon resource decides the drawable shown.
     */
    void setPlayButtonStatus(PlayButtonState state);
    /**
     * Takes a flag for the sound button's activated state, not a volume.
     */
    void setSoundButtonStatus(boolean activated);
    void setResolutionButtonText(String text);
    void setSpeedButtonText(String text);
}

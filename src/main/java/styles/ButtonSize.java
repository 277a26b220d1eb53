package styles;

/**
 * Size class of the player controls, chosen from the player's width: MINIMUM and SMALL use the
 * small drawables and dimensions, MEDIUM the regular ones.
 */
public enum ButtonSize {
    MINIMUM,
    SMALL,
    MEDIUM
}

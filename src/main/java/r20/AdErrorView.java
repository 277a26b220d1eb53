package r20;

/**
 * The player's error area (player_error_container), shown when playback fails.
 */
public interface AdErrorView {
}

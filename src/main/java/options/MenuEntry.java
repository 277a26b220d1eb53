package options;

/**
 * One choice of a player settings menu (speed, resolution, caption track); getTitle is its label.
 */
public interface MenuEntry {
    String getTitle();
}

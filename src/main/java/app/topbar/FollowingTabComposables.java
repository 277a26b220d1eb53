/*
 * Exposes followingTabLambda, an r1.c_2 built around the MainTabContent.followingTab body.
 */
package app.topbar;

public abstract class FollowingTabComposables {
    public static final r1.c_2 followingTabLambda;

    static {
        followingTabLambda = new r1.c_2(77421036, MainTabContent.followingTab, false);
        new r1.c_2(1513110378, MainTabContent.menuSheet, false);
    }
}

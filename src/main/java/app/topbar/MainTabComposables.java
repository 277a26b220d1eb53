/*
 * Exposes campaignTabLambda, an r1.c_2 wrapping MainTabContent.campaignTab, which
 * MainContentLambda uses.
 */
package app.topbar;

public abstract class MainTabComposables {
    public static final r1.c_2 campaignTabLambda;

    static {
        campaignTabLambda = new r1.c_2(1241814200, MainTabContent.campaignTab, false);
        new r1.c_2(-285018004, MainTabContent.badgeButton, false);
    }
}

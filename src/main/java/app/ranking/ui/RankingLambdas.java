/*
 * Holds two static r1.c_2 instances built once at class initialisation, each pairing a fixed
 * integer key with a TimelineSlots constant: TAB_ROW for the icon and IT for the title.
 */
package app.ranking.ui;

public abstract class RankingLambdas {
    public static final r1.c_2 tabIconLambda;
    public static final r1.c_2 tabTitleLambda;

    static {
        TimelineSlots tabRow = TimelineSlots.TAB_ROW;
        tabIconLambda = new r1.c_2(-1318829276, tabRow, false);
        TimelineSlots it = TimelineSlots.IT;
        tabTitleLambda = new r1.c_2(-1276734378, it, false);
    }
}

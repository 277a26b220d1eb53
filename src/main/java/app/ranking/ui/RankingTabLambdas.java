/*
 * Holds one static r1.c_2 built at class initialisation around the shared mode 0
 * RankingTabContent, which draws the ranking tab.
 */
package app.ranking.ui;

public abstract class RankingTabLambdas {
    public static final r1.c_2 rankingTabLambda;

    static {
        RankingTabContent content = RankingTabContent.RankingTabInstance;
        rankingTabLambda = new r1.c_2(131911071, content, false);
    }
}

/*
 * Creates composable blocks at class initialization, each pairing a fixed integer key with a
 * preview content object. Only the first block is kept, in drawerLambda.
 */
package app.tabs3;

import app.lambdas.ComposableBlock;

public abstract class DrawerLambdas {

    public static final ComposableBlock drawerLambda;

    static {
        drawerLambda = new ComposableBlock(-712203698, ComposePreviews.ForceTabDialog, false);
        // No reference to these eight blocks is stored by this class.
        new ComposableBlock(-1875686251, ComposePreviews.EntertainmentTabOnly, false);
        new ComposableBlock(-1437198831, ComposePreviews.EntertainmentSportsPair, false);
        new ComposableBlock(289200255, ComposePreviews.EntertainmentSportsBusinessPair, false);
        new ComposableBlock(1466696633, ComposePreviews.LongTabNameTabs, false);
        new ComposableBlock(722176575, ComposePreviews.EntertainmentTab, false);
        new ComposableBlock(1692603255, ComposePreviews.EntertainmentSportsTabs, false);
        new ComposableBlock(-40210646, ComposePreviews.SportsTabs, false);
        new ComposableBlock(-36788176, ComposePreviews.KeywordTabs, false);
    }
}

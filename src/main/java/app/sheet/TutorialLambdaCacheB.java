/*
 * Creates ComposableLambda wrappers for the remaining tutorial bodies in a static initializer, so
 * each is built once per class load; five of them are exposed as fields. Each wrapper pairs a
 * fixed group key with one shared TutorialComposableLambda instance.
 */
package app.sheet;

import runtime.ComposableLambda;

public abstract class TutorialLambdaCacheB {
    public static final ComposableLambda okButtonText;
    public static final ComposableLambda completeText;
    public static final ComposableLambda balloonContent;
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda closeIcon;

    static {
        okButtonText = new ComposableLambda(1437860994, TutorialComposableLambda.Lambda3, false);
        completeText = new ComposableLambda(1287056110, TutorialComposableLambda.Lambda7, false);
        // Case 9 of TutorialComposableLambda reads this field, which runs this initializer on
        // first access.
        balloonContent = new ComposableLambda(-1120587785, TutorialComposableLambda.Lambda8, false);
        new ComposableLambda(-2132020836, TutorialComposableLambda.Lambda9, false);
        emptyContent = new ComposableLambda(530405926, TutorialComposableLambda.Lambda10, false);
        closeIcon = new ComposableLambda(-1431762928, TutorialComposableLambda.Lambda11, false);
        new ComposableLambda(-1303590265, TutorialComposableLambda.Lambda12, false);
        new ComposableLambda(-234972749, TutorialComposableLambda.Lambda4, false);
        new ComposableLambda(-819509687, TutorialComposableLambda.Lambda5, false);
        new ComposableLambda(984989995, TutorialComposableLambda.Lambda6, false);
    }
}

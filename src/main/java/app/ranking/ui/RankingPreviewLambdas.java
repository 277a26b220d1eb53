/*
 * Holds two static r1.c_2 instances created at class initialisation: one keyed to
 * TimelineSlots.PREVIEW and one to RankingTabContent.PreviewInstance, whose body emits nothing
 * beyond its skip check.
 */
package app.ranking.ui;

public abstract class RankingPreviewLambdas {
    public static final r1.c_2 previewLambda;
    public static final r1.c_2 previewSelectedLambda;

    static {
        TimelineSlots preview = TimelineSlots.PREVIEW;
        previewLambda = new r1.c_2(611908447, preview, false);
        RankingTabContent previewContent = RankingTabContent.PreviewInstance;
        previewSelectedLambda = new r1.c_2(1004522218, previewContent, false);
    }
}

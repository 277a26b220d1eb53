/*
 * Bundles four behaviours behind one Function2, chosen by $r8$classId, which each constructor
 * fixes along with the shared slots f$0 through f$7. In classIds 0, 2 and 3, invoke takes a
 * Composer and an Integer and forwards the captured values to QueryParams.bind,
 * AppUtils.TitledMessageDialog or y3_2.q, with flags built from f$4. ClassId 1 is a measure step.
 * It subcomposes and measures the top bar, snackbar, Fab and bottom bar slots and derives the Fab
 * and snackbar offsets. It then publishes content padding to a ScaffoldPaddingHolder, measures the
 * main content and lays everything out at full maximum size.
 */
package app.ui;

import ads.source.types.ArticleKeyword;

import animation.sheet.ScaffoldPaddingHolder;
import animation.sheet.ScaffoldSlot;
import animation.sheet.ScaffoldSlots;
import animation.sheet.TriggerUri;

import app.state.Composer;
import app.state.ComposerKt;

import app.text.TextConfig;
import app.text.TextResource;

import app.ui.util.AppUtils;

import com.google.android.gms.internal.measurement.y3_2;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import feed.AnalyticsRequest;

import input.InputSession;

import insets.ComposeHelper;
import insets.InsetsHelper;
import insets.ScaffoldPadding;
import insets.TextFieldState;

import modifier.Modifier3;

import query.QueryParams;

import tabs.TabItem;
import tabs.TabsViewModel;

import ui.layout.DensityScope;
import ui.layout.Measurable;
import ui.layout.MeasureScope;
import ui.layout.Placeable;

import unit.Constraints;
import unit.ConstraintsKt;
import unit.LayoutDirection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScaffoldMeasureLambda implements Function2 {
    /**
     * Picks the invoke branch: 0 for the ArticleKeyword constructor, 1 for the TextFieldState one,
     * 2 for the TextConfig one and 3 for the TabsViewModel one; any value other than 0, 1 and 2
     * falls into the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The Object slots hold differently typed values per classId, and invoke casts each back to
     * the type its constructor stored there, so a constructor and its branch must change together.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    /**
     * In classIds 0, 2 and 3 this is an int that is ORed with 1 and turned into flags; in classId
     * 1 it is the Fab position code tested by the measure branch.
     */
    public final /* synthetic */ int f$4;
    public final /* synthetic */ Object f$5;
    public final /* synthetic */ Object f$6;
    public final /* synthetic */ Object f$7;

    /**
     * ClassId 2 stores its parameters out of order: the Modifier3 in f$5, the second TextConfig in
     * f$2, the third in f$6 and the two Function0 values in f$3 and f$7, matching the order in
     * which case 2 reads them back.
     */
    public /* synthetic */ ScaffoldMeasureLambda(TextConfig textConfig, TextResource textResource, Modifier3 modifier3, TextConfig textConfig2, TextConfig textConfig3, Function0 function0, Function0 function02, int i) {
        this.$r8$classId = 2;
        this.f$0 = textConfig;
        this.f$1 = textResource;
        this.f$5 = modifier3;
        this.f$2 = textConfig2;
        this.f$6 = textConfig3;
        this.f$3 = function0;
        this.f$7 = function02;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num;
        int i;
        int i2;
        int i3;
        int i4;
        InputSession inputSession;
        int i5;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                QueryParams.bind((ArticleKeyword) this.f$0, (Function1) this.f$1, (AnalyticsRequest) this.f$2, (Function0) this.f$3, (Modifier3) this.f$5, (ScreenName) this.f$6, (String) this.f$7, composer, ComposerKt.changedFlags(this.f$4 | 1));
                return Unit.INSTANCE;
            case 1:
                TextFieldState textFieldState = (TextFieldState) this.f$0;
                DensityScope densityScope = (DensityScope) obj;
                Constraints constraints = (Constraints) obj2;
                // Spacing in dp, converted with roundToPx wherever the Fab or its bottom offset is
                // placed away from an edge.
                float f = TriggerUri.DEFAULT_SPACING;
                int maxWidth = Constraints.maxWidthOf(constraints.value);
                int maxHeight = Constraints.maxHeightOf(constraints.value);
                // Base constraints derived from the incoming ones; the top bar, bottom bar and
                // main content are measured against them directly, the snackbar and Fab against a
                // deflated form.
                long create = Constraints.create(constraints.value, 0, 0, 0, 0, 10);
                int startInset = textFieldState.startInset(densityScope, densityScope.getLayoutDirection());
                int endInset = textFieldState.endInset(densityScope, densityScope.getLayoutDirection());
                int verticalInset = textFieldState.verticalInset(densityScope);
                Placeable measure = ((Measurable) CollectionsKt.L(densityScope.subcompose(ScaffoldSlot.TopBar, (Function2) this.f$1))).measure(create);
                // The deflate arguments are the negated horizontal inset sum and the negated
                // vertical inset; with start 16, end 8 and vertical 24, both come out as -24.
                Placeable measure2 = ((Measurable) CollectionsKt.L(densityScope.subcompose(ScaffoldSlot.Snackbar, (Function2) this.f$2))).measure(ConstraintsKt.deflate((-startInset) - endInset, -verticalInset, create));
                Placeable measure3 = ((Measurable) CollectionsKt.L(densityScope.subcompose(ScaffoldSlot.Fab, (Function2) this.f$3))).measure(ConstraintsKt.deflate((-startInset) - endInset, -verticalInset, create));
                int i6 = measure3.width;
                // A Fab measuring 0 by 0 counts as absent: inputSession stays null, which also
                // leaves the Fab bottom offset num null and makes the snackbar fall back to the
                // bottom bar height or the vertical inset.
                if (i6 == 0 && measure3.height == 0) {
                    inputSession = null;
                } else {
                    int i7 = measure3.height;
                    int i8 = this.f$4;
                    // FAB x offset: position 0 at the start edge, 2 and 3 at the end edge, any other centered
                    if (i8 == 0) {
                        if (densityScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            i3 = densityScope.roundToPx(f);
                            i2 = i3 + startInset;
                        } else {
                            // End-edge offset example: maxWidth 400, spacing 16 px, Fab width 56
                            // and end inset 8 give 400 - 16 - 56 - 8 = 320; a start-edge offset
                            // with start inset 8 is 16 + 8 = 24.
                            i = densityScope.roundToPx(f);
                            i5 = (maxWidth - i) - i6;
                            i3 = i5 - endInset;
                            i2 = i3;
                        }
                    } else if (i8 != 2) {
                        if (i8 != 3) {
                            // Centres within the inset-adjusted width: maxWidth 400, Fab width 56,
                            // start 10 and end 0 give (344 + 10) / 2 = 177, with integer division
                            // truncating odd remainders.
                            i2 = (((maxWidth - i6) + startInset) - endInset) / 2;
                        } else if (densityScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            i = densityScope.roundToPx(f);
                            i5 = (maxWidth - i) - i6;
                            i3 = i5 - endInset;
                            i2 = i3;
                        } else {
                            i3 = densityScope.roundToPx(f);
                            i2 = i3 + startInset;
                        }
                    } else {
                        if (densityScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            i = densityScope.roundToPx(f);
                            i5 = (maxWidth - i) - i6;
                            i3 = i5 - endInset;
                            i2 = i3;
                        } else {
                            i3 = densityScope.roundToPx(f);
                            i2 = i3 + startInset;
                        }
                    }
                    // Built from the chosen x offset and the Fab height; its size field is read
                    // when the Fab bottom offset is computed below.
                    inputSession = new InputSession(i2, i7, 8);
                }
                Placeable measure4 = ((Measurable) CollectionsKt.L(densityScope.subcompose(ScaffoldSlot.BottomBar, (Function2) this.f$5))).measure(create);
                int i9 = measure4.width;
                // z marks a bottom bar that measured 0 by 0 and is treated as absent.
                boolean z = i9 == 0 && measure4.height == 0;
                if (inputSession != null) {
                    int i10 = inputSession.size;
                    // Fab bottom offset: it sits above the bottom bar when one is present and the
                    // position is not 3, otherwise above the vertical inset; e.g. bottom bar 80,
                    // size 56 and spacing 16 px give 152.
                    num = Integer.valueOf(!z && this.f$4 != 3 ? measure4.height + i10 + densityScope.roundToPx(f) : textFieldState.verticalInset(densityScope) + densityScope.roundToPx(f) + i10);
                } else {
                    num = null;
                }
                int i11 = measure2.height;
                // The snackbar offset stays 0 when the snackbar has no height. Otherwise it is
                // stacked on the Fab offset if there is one, else on the bottom bar height, else
                // on the vertical inset; e.g. 152 + 48 = 200.
                if (i11 != 0) {
                    int intValue;
                    if (num != null) {
                        intValue = num.intValue();
                    } else {
                        Integer valueOf = z ? null : Integer.valueOf(measure4.height);
                        intValue = valueOf != null ? valueOf.intValue() : textFieldState.verticalInset(densityScope);
                    }
                    i4 = intValue + i11;
                } else {
                    i4 = 0;
                }
                InsetsHelper insetsHelper = new InsetsHelper(textFieldState, densityScope);
                // A top or bottom bar measuring 0 by 0 is replaced by the matching InsetsHelper
                // height; measured bar heights are converted from pixels to dp with toDp.
                float topHeight = (measure.width == 0 && measure.height == 0) ? insetsHelper.topHeight() : densityScope.toDp(measure.height);
                float f2 = z ? insetsHelper.bottomHeight() : densityScope.toDp(measure4.height);
                ScaffoldPadding scaffoldPadding = new ScaffoldPadding(ComposeHelper.calculateStart(insetsHelper, densityScope.getLayoutDirection()), topHeight, ComposeHelper.calculateEnd(insetsHelper, densityScope.getLayoutDirection()), f2);
                ScaffoldPaddingHolder scaffoldPaddingHolder = (ScaffoldPaddingHolder) this.f$6;
                // The padding is written to the holder before the main content slot is
                // subcomposed, so that subcomposition in this same pass happens after the new
                // value is set.
                scaffoldPaddingHolder.state.setValue(scaffoldPadding);
                Placeable measure5 = ((Measurable) CollectionsKt.L(densityScope.subcompose(ScaffoldSlot.MainContent, (Function2) this.f$7))).measure(create);
                // The layout takes the full maximum width and height; placing each slot is left to
                // ScaffoldSlots, which receives every measured placeable and computed offset.
                return MeasureScope.layout(densityScope, maxWidth, maxHeight, new ScaffoldSlots(measure5, measure, measure2, maxWidth, textFieldState, densityScope, maxHeight, i4, measure4, inputSession, measure3, num));
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposerKt.changedFlags(this.f$4 | 1);
                AppUtils.TitledMessageDialog((TextConfig) this.f$0, (TextResource) this.f$1, (Modifier3) this.f$5, (TextConfig) this.f$2, (TextConfig) this.f$6, (Function0) this.f$3, (Function0) this.f$7, composer2, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes f$3 before f$2 because the classId 3 constructor stored its first
                // Function0 in f$3 and its second in f$2, so the caller's order is kept.
                y3_2.q((TabsViewModel) this.f$0, (TabItem) this.f$1, (Function0) this.f$3, (Function0) this.f$2, (Function0) this.f$6, (Function0) this.f$7, (Modifier3) this.f$5, composer3, ComposerKt.changedFlags(this.f$4 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * ClassId 1: f$4 is the Fab position code, and f$1, f$2, f$3, f$5 and f$7 hold the top bar,
     * snackbar, Fab, bottom bar and main content contents, in the order the measure branch
     * subcomposes them.
     */
    public /* synthetic */ ScaffoldMeasureLambda(TextFieldState textFieldState, Function2 function2, Function2 function22, Function2 function23, int i, Function2 function24, ScaffoldPaddingHolder scaffoldPaddingHolder, Function2 function25) {
        this.$r8$classId = 1;
        this.f$0 = textFieldState;
        this.f$1 = function2;
        this.f$2 = function22;
        this.f$3 = function23;
        this.f$4 = i;
        this.f$5 = function24;
        this.f$6 = scaffoldPaddingHolder;
        this.f$7 = function25;
    }

    /**
     * ClassId 0: the String goes to f$7 and the flag int to f$4, as case 0 reads them.
     */
    public /* synthetic */ ScaffoldMeasureLambda(ArticleKeyword articleKeyword, Function1 function1, AnalyticsRequest analyticsRequest, Function0 function0, Modifier3 modifier3, ScreenName screenName, String str, int i) {
        this.$r8$classId = 0;
        this.f$0 = articleKeyword;
        this.f$1 = function1;
        this.f$2 = analyticsRequest;
        this.f$3 = function0;
        this.f$5 = modifier3;
        this.f$6 = screenName;
        this.f$7 = str;
        this.f$4 = i;
    }

    public /* synthetic */ ScaffoldMeasureLambda(TabsViewModel tabsViewModel, TabItem tabItem, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier3 modifier3, int i) {
        this.$r8$classId = 3;
        this.f$0 = tabsViewModel;
        this.f$1 = tabItem;
        this.f$3 = function0;
        this.f$2 = function02;
        this.f$6 = function03;
        this.f$7 = function04;
        this.f$5 = modifier3;
        this.f$4 = i;
    }
}

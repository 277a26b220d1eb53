/*
 * Packs nine composable call sites into one Function2, with $r8$classId (fixed by each
 * constructor) choosing which one invoke runs. Every branch takes a Composer and an Integer and
 * casts the shared slots f$0 through f$5 back to the types its constructor stored. It then calls a
 * single composable, such as QueryParams.render, TriggerUri.show, ToolbarLayout.render or a
 * captured ComposableLambda, and returns Unit. The int f$7 mostly becomes the change flags, but
 * some branches pass it as an ordinary argument and use fixed flag values instead.
 */
package app.ui;

import ads.source.types.ArticleKeyword;

import android.support.v4.media.session.b_2;

import animation.sheet.TriggerUri;

import app.analytics2.AnalyticsService;

import kotlin.jvm.functions.Function3;

import app.state.Composer;
import app.state.ComposerKt;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import composable.ComposableLambda;

import errors.ErrorInfo;

import feed.AnalyticsRequest;
import feed.GenreTabsList;

import graphics.HitRegion;

import insets.TextFieldState;

import modifier.Border;
import modifier.Modifier3;

import query.QueryParams;

import toolbar.ToolbarLayout;
import toolbar.ToolbarState;

import ui.layout.LayoutParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SceneLambda implements Function2 {
    /**
     * Values 0 to 7 select their own branches; 8, set only by the HitRegion constructor, reaches
     * the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Object f$5;
    /**
     * In classIds 0, 4, 5, 7 and 8 this is ORed with 1 before changedFlags; in 3 it goes to
     * changedFlags with 1 ORed afterwards; in 2 it is the second flags argument; in 1 and 6 it is
     * an ordinary int argument.
     */
    public final /* synthetic */ int f$7;

    /**
     * ClassId 1: the leading int goes to f$7 and later becomes TriggerUri.show's first argument.
     */
    public /* synthetic */ SceneLambda(int i, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Function2 function2, TextFieldState textFieldState, Function2 function22, int i2) {
        this.$r8$classId = 1;
        this.f$7 = i;
        this.f$0 = composableLambda;
        this.f$1 = composableLambda2;
        this.f$2 = composableLambda3;
        this.f$3 = function2;
        this.f$4 = textFieldState;
        this.f$5 = function22;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                QueryParams.render((ArticleKeyword) this.f$0, (Function1) this.f$1, (Function0) this.f$2, (Modifier3) this.f$3, (ScreenName) this.f$4, (String) this.f$5, composer, ComposerKt.changedFlags(this.f$7 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags here come from the constant 1 rather than from a captured value.
                TriggerUri.show(this.f$7, (ComposableLambda) this.f$0, (ComposableLambda) this.f$1, (ComposableLambda) this.f$2, (Function2) this.f$3, (TextFieldState) this.f$4, (Function2) this.f$5, composer2, ComposerKt.changedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The first flags value comes from the constant 1573249 and the second from f$7.
                ToolbarLayout.render((ToolbarState) this.f$0, (String) this.f$5, (Modifier3) this.f$3, (Function1) this.f$1, (Border) this.f$2, (LayoutParams) this.f$4, composer3, ComposerKt.changedFlags(1573249), ComposerKt.changedFlags(this.f$7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, 1 is ORed into the converted flags rather than into
                // f$7 before conversion.
                int changedFlags = ComposerKt.changedFlags(this.f$7) | 1;
                ((ComposableLambda) this.f$0).call(this.f$1, (Boolean) this.f$2, this.f$3, this.f$4, this.f$5, composer4, changedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The String in f$5 is passed first, then f$0 and f$1, matching how the classId 4
                // constructor distributed its three strings.
                c_2.a((String) this.f$5, (String) this.f$0, (String) this.f$1, (ErrorInfo) this.f$4, (Function0) this.f$2, (Modifier3) this.f$3, composer5, ComposerKt.changedFlags(this.f$7 | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                b_2.g((AnalyticsRequest) this.f$0, (AnalyticsRequest) this.f$1, (Function0) this.f$2, (Function0) this.f$3, (Function0) this.f$4, (Function3) this.f$5, composer6, ComposerKt.changedFlags(this.f$7 | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                // f$7 supplies the third, int argument, and the flags come from the constant
                // 1572865.
                d_2.o((GenreTabsList) this.f$0, (GenreTabsList) this.f$2, this.f$7, (Modifier3) this.f$3, (Function1) this.f$1, (Function1) this.f$4, (Function1) this.f$5, composer7, ComposerKt.changedFlags(1572865));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // f$2 and f$0 hold the constructor's first and second Function0, so the call
                // receives them in constructor order.
                e_2.p((Function0) this.f$2, (Function0) this.f$0, (Function3) this.f$1, (AnalyticsService) this.f$5, (ScreenName) this.f$4, (Modifier3) this.f$3, composer8, ComposerKt.changedFlags(this.f$7 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Serves classId 8; f$1 and f$5 are the two HitRegion values in constructor order.
                e_2.q((Function0) this.f$2, (AnalyticsService) this.f$0, (ScreenName) this.f$4, (HitRegion) this.f$1, (HitRegion) this.f$5, (Modifier3) this.f$3, composer9, ComposerKt.changedFlags(this.f$7 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * ClassId 4: the three strings land in f$5, f$0 and f$1 in that order.
     */
    public /* synthetic */ SceneLambda(String str, String str2, String str3, ErrorInfo errorInfo, Function0 function0, Modifier3 modifier3, int i) {
        this.$r8$classId = 4;
        this.f$5 = str;
        this.f$0 = str2;
        this.f$1 = str3;
        this.f$4 = errorInfo;
        this.f$2 = function0;
        this.f$3 = modifier3;
        this.f$7 = i;
    }

    /**
     * ClassId 8, handled by the default branch of invoke.
     */
    public /* synthetic */ SceneLambda(Function0 function0, AnalyticsService analyticsService, ScreenName screenName, HitRegion hitRegion, HitRegion hitRegion2, Modifier3 modifier3, int i) {
        this.$r8$classId = 8;
        this.f$2 = function0;
        this.f$0 = analyticsService;
        this.f$4 = screenName;
        this.f$1 = hitRegion;
        this.f$5 = hitRegion2;
        this.f$3 = modifier3;
        this.f$7 = i;
    }

    /**
     * ClassId 7: the two Function0 values go to f$2 and f$0, and the AnalyticsService to f$5.
     */
    public /* synthetic */ SceneLambda(Function0 function0, Function0 function02, Function3 function3, AnalyticsService analyticsService, ScreenName screenName, Modifier3 modifier3, int i) {
        this.$r8$classId = 7;
        this.f$2 = function0;
        this.f$0 = function02;
        this.f$1 = function3;
        this.f$5 = analyticsService;
        this.f$4 = screenName;
        this.f$3 = modifier3;
        this.f$7 = i;
    }

    /**
     * ClassId 2: f$7 receives i2, the value later passed as the second flags argument.
     */
    public /* synthetic */ SceneLambda(ToolbarState toolbarState, String str, Modifier3 modifier3, Function1 function1, Border border, LayoutParams layoutParams, int i, int i2) {
        this.$r8$classId = 2;
        this.f$0 = toolbarState;
        this.f$5 = str;
        this.f$3 = modifier3;
        this.f$1 = function1;
        this.f$2 = border;
        this.f$4 = layoutParams;
        this.f$7 = i2;
    }

    /**
     * ClassId 3: the ComposableLambda in f$0 is later called with the other five values and the
     * Composer; f$2 is the only slot typed Boolean.
     */
    public /* synthetic */ SceneLambda(ComposableLambda composableLambda, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = 3;
        this.f$0 = composableLambda;
        this.f$1 = obj;
        this.f$2 = bool;
        this.f$3 = obj2;
        this.f$4 = obj3;
        this.f$5 = obj4;
        this.f$7 = i;
    }

    /**
     * ClassId 5: the slots follow parameter order, with the int last in f$7.
     */
    public /* synthetic */ SceneLambda(AnalyticsRequest analyticsRequest, AnalyticsRequest analyticsRequest2, Function0 function0, Function0 function02, Function0 function03, Function3 function3, int i) {
        this.$r8$classId = 5;
        this.f$0 = analyticsRequest;
        this.f$1 = analyticsRequest2;
        this.f$2 = function0;
        this.f$3 = function02;
        this.f$4 = function03;
        this.f$5 = function3;
        this.f$7 = i;
    }

    /**
     * ClassId 6: f$7 takes the first int, i, which invoke passes as a plain argument.
     */
    public /* synthetic */ SceneLambda(GenreTabsList genreTabsList, GenreTabsList genreTabsList2, int i, Modifier3 modifier3, Function1 function1, Function1 function12, Function1 function13, int i2) {
        this.$r8$classId = 6;
        this.f$0 = genreTabsList;
        this.f$2 = genreTabsList2;
        this.f$7 = i;
        this.f$3 = modifier3;
        this.f$1 = function1;
        this.f$4 = function12;
        this.f$5 = function13;
    }

    /**
     * ClassId 0: the slots follow parameter order, with the int last in f$7.
     */
    public /* synthetic */ SceneLambda(ArticleKeyword articleKeyword, Function1 function1, Function0 function0, Modifier3 modifier3, ScreenName screenName, String str, int i) {
        this.$r8$classId = 0;
        this.f$0 = articleKeyword;
        this.f$1 = function1;
        this.f$2 = function0;
        this.f$3 = modifier3;
        this.f$4 = screenName;
        this.f$5 = str;
        this.f$7 = i;
    }
}

/*
 * A two-argument callback with three modes, one per constructor, selected by kind: 0 forwards a
 * view model to c_2.d, 1 forwards a Throwable to c_2.i, and 2 forwards a button style and a
 * composable lambda to k80.b_2.d. The shared fields payload and onFailure hold a different type in
 * each mode, and invoke casts them back according to kind.
 */
package app.edition.ads;

import app.tabs3.TextLinkButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditionLoadAction implements Function2 {
    public final int kind;
    public final boolean flag;
    public final int startIndex;
    /**
     * Holds the EditionTimelineViewModel for kind 0, the Throwable for kind 1 and the r1.c_2 for
     * kind 2.
     */
    public final Object payload;
    public final Function0 onSuccess;
    /**
     * Holds a Function0 for kinds 0 and 1 but a TextLinkButtonStyle for kind 2, which is why it is
     * typed Object.
     */
    public final Object onFailure;
    public final x1.t_2 source;
    public final int extraFlags;

    public EditionLoadAction(Throwable th, Function0 function0, Function0 function02, x1.t_2 modifier3, boolean z, int i, int i2) {
        this.kind = 1;
        this.payload = th;
        this.onSuccess = function0;
        this.onFailure = function02;
        this.source = modifier3;
        this.flag = z;
        this.startIndex = i;
        this.extraFlags = i2;
    }

    public EditionLoadAction(boolean z, Function0 function0, Function0 function02, x1.t_2 modifier3, EditionTimelineViewModel editionTimelineViewModel, int i, int i2) {
        this.kind = 0;
        this.flag = z;
        this.onSuccess = function0;
        this.onFailure = function02;
        this.source = modifier3;
        this.payload = editionTimelineViewModel;
        this.startIndex = i;
        this.extraFlags = i2;
    }

    public EditionLoadAction(Function0 function0, x1.t_2 modifier3, boolean z, TextLinkButtonStyle textLinkButtonStyle, r1.c_2 composableLambda, int i, int i2) {
        this.kind = 2;
        this.onSuccess = function0;
        this.source = modifier3;
        this.flag = z;
        this.onFailure = textLinkButtonStyle;
        this.payload = composableLambda;
        this.startIndex = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        // Each cast below holds only because kind is fixed by the same constructor that filled the
        // fields; reading one kind's fields with another kind's layout would throw
        // ClassCastException.
        switch (kind) {
            case 0:
                EditionTimelineViewModel editionTimelineViewModel = (EditionTimelineViewModel) payload;
                j1.s_2 composer = (j1.s_2) obj;
                ((Number) obj2).intValue();
                // startIndex has its lowest bit forced on before going through I, so for example 2
                // becomes 3.
                changedFlags = j1.j_2.I(startIndex | 1);
                Object obj4 = onFailure;
                com.bumptech.glide.c_2.d(this.flag, this.onSuccess, (Function0) obj4, this.source, editionTimelineViewModel, composer, changedFlags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) payload;
                // Unlike the other branches, this one never unboxes the second argument, so it is
                // not checked to be a Number.
                com.bumptech.glide.c_2.i(th, this.onSuccess, (Function0) onFailure, this.source, this.flag, (j1.s_2) obj, j1.j_2.I(startIndex | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                Object obj5 = onFailure;
                TextLinkButtonStyle textLinkButtonStyle = (TextLinkButtonStyle) obj5;
                Object obj6 = payload;
                r1.c_2 composableLambda = (r1.c_2) obj6;
                j1.s_2 composer2 = (j1.s_2) obj;
                ((Number) obj2).intValue();
                changedFlags = j1.j_2.I(startIndex | 1);
                k80.b_2.d(this.onSuccess, this.source, this.flag, textLinkButtonStyle, composableLambda, composer2, changedFlags, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}

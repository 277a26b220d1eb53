/*
 * Resumes AdLoader.loadNativeAd: q stores the resumed value, sets the sign bit of adapterPosition
 * and calls loadNativeAd again, passing nulls and this object.
 */
package ad;

import android.content.Context;

import ads.nativelayout.AdRequest;

import kotlin.jvm.functions.Function0;

public final class AdLoadContinuation extends o30.c_2 {

    public int adapterPosition;

    public AdRequest adRequest;

    public final AdLoader loader;

    public Function0 callback;

    public String adUnitId;

    public Object result;

    public Context targetView;

    public AdLoadContinuation(AdLoader loader, o30.c_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.adapterPosition |= Integer.MIN_VALUE;
        result = this.loader.loadNativeAd(null, null, null, null, this);
        // A COROUTINE_SUSPENDED reply is passed back as is; any other value is wrapped in a new
        // i30.r_2.
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new i30.r_2(result);
    }
}

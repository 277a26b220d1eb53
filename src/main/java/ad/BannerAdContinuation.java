/*
 * Resumes AdLoader.loadBannerAd the same way: q keeps the value it is resumed with in result, sets
 * the sign bit of adapterPosition, and calls loadBannerAd again with five nulls and this object.
 */
package ad;

import android.content.Context;

import com.ixvano.android.allox.sdk.view.ALXBannerAdView;

import kotlin.jvm.functions.Function0;

import nativelayout.NativeAdLayout;

public final class BannerAdContinuation extends o30.c_2 {

    public String adRequest;

    public final AdLoader loader;

    public Function0 callback;

    public Object result;

    public NativeAdLayout adLayout;

    public int adapterPosition;

    public ALXBannerAdView targetView;

    public Context context;

    public BannerAdContinuation(AdLoader loader, o30.c_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of adapterPosition keep
        // their value.
        this.adapterPosition |= Integer.MIN_VALUE;
        result = this.loader.loadBannerAd(null, null, null, null, null, this);
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new i30.r_2(result);
    }
}

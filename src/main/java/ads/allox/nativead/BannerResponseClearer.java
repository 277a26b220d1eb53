/*
 * Clears an ad object through the Clearable interface. kind chooses both the type the target must
 * have and the action taken: kind 0 flags an AlloxNativeAd as disabled, and any other kind empties
 * the movie view inside an ALXBannerAdView.
 */
package ads.allox.nativead;

import android.view.View;

import com.ixvano.android.allox.sdk.view.ALXBannerAdView;

import ad.render.AdMovieView;
import ads.timing.Clearable;

public final class BannerResponseClearer implements Clearable {
    public final int kind;
    public final Object target;

    public BannerResponseClearer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // ads.timing.Clearable
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((AlloxNativeAd) this.target).isDisabled = true;
                return;
            default:
                // With no child at index 0, getChildAt returns null, the instanceof test fails and
                // nothing is changed.
                View childAt = ((ALXBannerAdView) this.target).getChildAt(0);
                AdMovieView adMovieView = childAt instanceof AdMovieView ? (AdMovieView) childAt : null;
                if (adMovieView != null) {
                    adMovieView.setResponseCleared$allox_sdk_release(true);
                }
                if (adMovieView != null) {
                    adMovieView.removeAllViews();
                    return;
                }
                return;
        }
    }
}

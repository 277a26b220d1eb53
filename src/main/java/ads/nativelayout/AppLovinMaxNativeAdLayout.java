/*
 * Describes the view ids a native ad layout for AppLovin MAX uses; the caller supplies only the
 * layout id and the constructor fixes every other id. The ad title goes to mainTextId rather than
 * titleTextId, and the call-to-action view is kept in callToActionButtonId, which no getter here
 * returns. Equality and hashing use the layout id and the five non-null ids.
 */
package ads.nativelayout;

import com.ixvano.android.dmenunews.R;

import ads.timing.NativeAdLayout;

public final class AppLovinMaxNativeAdLayout
implements NativeAdLayout {
    public final int layoutId;
    private final Integer titleTextId;
    private final Integer advertiserTextId;
    private final Integer adIconId;
    private final Integer mainImageId;
    private final Integer mainTextId;
    private final Integer bodyTextId;
    private final Integer callToActionTextId;
    // The call-to-action view is a button here, so the text id stays unset
    private final Integer callToActionButtonId;
    private final Integer privacyInformationIconId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public Integer getTitleTextId() {
        return this.titleTextId;
    }

    @Override
    public Integer getAdvertiserTextId() {
        return this.advertiserTextId;
    }

    @Override
    public Integer getAdIconId() {
        return this.adIconId;
    }

    @Override
    public Integer getMainImageId() {
        return this.mainImageId;
    }

    @Override
    public Integer getMainTextId() {
        return this.mainTextId;
    }

    @Override
    public Integer getBodyTextId() {
        return this.bodyTextId;
    }

    @Override
    public Integer getCallToActionTextId() {
        return this.callToActionTextId;
    }

    @Override
    public Integer getPrivacyInformationIconId() {
        return this.privacyInformationIconId;
    }

    /**
     * titleTextId, adIconId, bodyTextId and callToActionTextId are null for every instance, so
     * hashCode and equals leave them out and can call methods on the rest without null checks.
     */
    public AppLovinMaxNativeAdLayout(int layoutId) {
        this.layoutId = layoutId;
        this.titleTextId = null;
        this.mainTextId = R.id.tv_title;
        this.advertiserTextId = R.id.tv_cp_name;
        this.mainImageId = R.id.applovin_main_image;
        this.bodyTextId = null;
        this.callToActionTextId = null;
        this.callToActionButtonId = R.id.tv_cta;
        this.adIconId = null;
        this.privacyInformationIconId = R.id.applovin_privacy_information;
    }

    @Override
    public String toString() {
        // Unlike equals, the text also lists the null titleTextId and adIconId, giving the order
        // the hash follows.
        return "AppLovinMaxNativeAdLayout(layoutId=" + this.layoutId + ", titleTextId=" + this.titleTextId + ", mainTextId=" + this.mainTextId + ", advertiserTextId=" + this.advertiserTextId + ", mainImageId=" + this.mainImageId + ", callToActionButtonId=" + this.callToActionButtonId + ", adIconId=" + this.adIconId + ", privacyInformationId=" + this.privacyInformationIconId + ')';
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.layoutId);
        // 961 is 31 × 31: the extra factor stands for the null titleTextId slot, which would add
        // 0, so the hash matches a plain base-31 fold over the toString order.
        result = result * 961 + this.mainTextId.hashCode();
        result = result * 31 + this.advertiserTextId.hashCode();
        result = result * 31 + this.mainImageId.hashCode();
        result = result * 31 + this.callToActionButtonId.hashCode();
        // The second 961 likewise covers the null adIconId; with mainTextId 1 and every other term
        // 0, the multipliers 31, 31, 31 and 961 give 31^5 = 28629151.
        result = result * 961 + this.privacyInformationIconId.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other layout classes, including AlloxNativeAdLayout, even
        // when their ids match.
        if (!(other instanceof AppLovinMaxNativeAdLayout)) {
            return false;
        }
        AppLovinMaxNativeAdLayout appLovinMaxNativeAdLayout = (AppLovinMaxNativeAdLayout)other;
        // The same six values are compared here as hashCode folds, so equal layouts always hash
        // alike.
        if (this.layoutId != appLovinMaxNativeAdLayout.layoutId) {
            return false;
        }
        if (!this.mainTextId.equals(appLovinMaxNativeAdLayout.mainTextId)) {
            return false;
        }
        if (!this.advertiserTextId.equals(appLovinMaxNativeAdLayout.advertiserTextId)) {
            return false;
        }
        if (!this.mainImageId.equals(appLovinMaxNativeAdLayout.mainImageId)) {
            return false;
        }
        if (!this.callToActionButtonId.equals(appLovinMaxNativeAdLayout.callToActionButtonId)) {
            return false;
        }
        return this.privacyInformationIconId.equals(appLovinMaxNativeAdLayout.privacyInformationIconId);
    }
}

/*
 * Describes which view ids a native ad layout for Allox uses: the caller supplies only the layout
 * id, and the constructor fixes every other id to a resource id or null. Absent views are null,
 * and equality and hashing cover just the layout id and the five non-null ids.
 */
package ads.nativelayout;

import com.ixvano.android.dmenunews.R;

import ads.timing.NativeAdLayout;

public final class AlloxNativeAdLayout
implements NativeAdLayout {
    public final int layoutId;
    private final Integer titleTextId;
    private final Integer advertiserTextId;
    private final Integer adIconId;
    private final Integer mainImageId;
    private final Integer mainTextId;
    private final Integer bodyTextId;
    private final Integer callToActionTextId;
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
     * Icon, main text and body text ids are null in every instance, which is why hashCode and
     * equals call methods on the other five without null checks and leave these three out.
     */
    public AlloxNativeAdLayout(int layoutId) {
        this.layoutId = layoutId;
        this.titleTextId = R.id.tv_title;
        this.advertiserTextId = R.id.tv_cp_name;
        this.adIconId = null;
        this.mainImageId = R.id.iv_image;
        this.mainTextId = null;
        this.bodyTextId = null;
        this.callToActionTextId = R.id.tv_cta;
        this.privacyInformationIconId = R.id.iv_info_icon;
    }

    @Override
    public String toString() {
        // The three null ids are left out, and the privacy id appears under the label
        // privacyInformationImageIconId.
        return "AlloxNativeAdLayout(layoutId=" + this.layoutId + ", titleTextId=" + this.titleTextId + ", advertiserTextId=" + this.advertiserTextId + ", mainImageId=" + this.mainImageId + ", callToActionTextId=" + this.callToActionTextId + ", privacyInformationImageIconId=" + this.privacyInformationIconId + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the result is a base-31 fold: for layoutId
        // 2 and all five ids 0 it is 2 × 31^5 = 57258302; real resource ids make the product
        // overflow and wrap, as Java int arithmetic does.
        int result = Integer.hashCode(this.layoutId);
        result = result * 31 + this.titleTextId.hashCode();
        result = result * 31 + this.advertiserTextId.hashCode();
        result = result * 31 + this.mainImageId.hashCode();
        result = result * 31 + this.callToActionTextId.hashCode();
        result = result * 31 + this.privacyInformationIconId.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false before any field is read.
        if (!(other instanceof AlloxNativeAdLayout)) {
            return false;
        }
        AlloxNativeAdLayout alloxNativeAdLayout = (AlloxNativeAdLayout)other;
        // The same six values are compared here as hashCode folds, so equal layouts always share a
        // hash.
        if (this.layoutId != alloxNativeAdLayout.layoutId) {
            return false;
        }
        if (!this.titleTextId.equals(alloxNativeAdLayout.titleTextId)) {
            return false;
        }
        if (!this.advertiserTextId.equals(alloxNativeAdLayout.advertiserTextId)) {
            return false;
        }
        if (!this.mainImageId.equals(alloxNativeAdLayout.mainImageId)) {
            return false;
        }
        if (!this.callToActionTextId.equals(alloxNativeAdLayout.callToActionTextId)) {
            return false;
        }
        return this.privacyInformationIconId.equals(alloxNativeAdLayout.privacyInformationIconId);
    }
}

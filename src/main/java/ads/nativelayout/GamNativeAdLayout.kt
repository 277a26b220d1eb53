/*
 * Describes the view IDs a GAM native ad layout uses. Five IDs come from the constructor; main
 * image and call-to-action are fixed resource IDs, and star rating and media view are always null.
 * equals compares only the constructor values, since the fixed getters are the same on every
 * instance. hashCode and toString also fold in the fixed IDs.
 */
package ads.nativelayout

import ads.timing.NativeAdLayout
import com.ixvano.android.dmenunews.R

class GamNativeAdLayout(
    override val layoutId: Int,
    override val titleTextId: Int,
    override val mainTextId: Int?,
    override val advertiserTextId: Int?,
    override val adIconId: Int?
) : NativeAdLayout {
    override val mainImageId: Int? get() = R.id.gam_main_image
    override val callToActionTextId: Int? get() = R.id.tv_cta
    override val starRatingViewId: Int? get() = null
    override val mediaViewId: Int? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamNativeAdLayout) return false

        if (layoutId != other.layoutId) return false
        if (titleTextId != other.titleTextId) return false
        if (mainTextId != other.mainTextId) return false
        if (advertiserTextId != other.advertiserTextId) return false
        if (adIconId != other.adIconId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layoutId
        result = 31 * result + titleTextId
        // Null IDs hash as 0; the fold order matches the field order printed by toString.
        result = 31 * result + (mainTextId ?: 0)
        result = 31 * result + (advertiserTextId ?: 0)
        result = 31 * result + R.id.gam_main_image
        result = 31 * result + R.id.tv_cta
        result = 31 * result + (adIconId ?: 0)
        // The star rating view ID is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "GAMNativeAdLayout(layoutId=$layoutId, titleTextId=$titleTextId, mainTextId=$mainTextId, advertiserTextId=$advertiserTextId, mainImageId=${R.id.gam_main_image}, callToActionTextId=${R.id.tv_cta}, adIconId=$adIconId, starRatingViewId=null)"
    }
}

package ads.timing

/**
 * The layout a native ad is rendered into: the layout resource and the ids of the views each
 * ad asset goes to. An id that is null means the layout has no view for that asset.
 */
interface NativeAdLayout {
    val layoutId: Int
    val titleTextId: Int?
    val advertiserTextId: Int?
    val adIconId: Int?
    val mainImageId: Int?
    val mainTextId: Int?
    val callToActionTextId: Int?
    val bodyTextId: Int? get() = null
    val privacyInformationIconId: Int? get() = null
    val starRatingViewId: Int? get() = null
    val mediaViewId: Int? get() = null
}

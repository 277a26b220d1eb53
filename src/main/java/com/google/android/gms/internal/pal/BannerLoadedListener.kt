package com.google.android.gms.internal.pal

/**
 * The banner's loaded listener that ad.AdLoader hands the Allox banner view: [continuation] is the
 * waiting load's continuation, [bannerView] the banner view it loads into. The view resumes
 * [continuation] once with the load's result.
 */
class BannerLoadedListener(@JvmField val continuation: Any?, @JvmField val bannerView: Any?)

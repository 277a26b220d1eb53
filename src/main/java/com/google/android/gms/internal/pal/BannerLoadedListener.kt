package com.google.android.gms.internal.pal

/**
 * The banner's loaded listener that ad.AdLoader hands the Allox banner view: [d] is the waiting
 * load's continuation, [e] the banner view it loads into. The view resumes [d] once with the load's
 * result.
 */
class BannerLoadedListener(@JvmField val d: Any?, @JvmField val e: Any?)

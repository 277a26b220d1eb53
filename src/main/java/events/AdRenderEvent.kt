/*
 * Enumerates the timed stages of an ad, from origin through network, load, render and add-view
 * steps, with separate network timings for banner and native requests.
 */
package events

/**
 * The response-time types ResponseTimeTracker times for an ad request. value names the type in
 * the logged lines.
 */
enum class AdRenderEvent(val value: String) {
    ORIGIN("origin"),
    ALLOX_NETWORK("alloxNetwork"),
    LOAD_AD("loadAd"),
    LOAD_NATIVE_AD("loadNativeAd"),
    RENDER_AD("renderAd"),
    /**
     * The calculated and measured load-to-render spans are two separate constants, so each is
     * logged under its own key.
     */
    LOAD_NATIVE_AD_RENDER_AD_CALCULATED("loadNativeAdRenderAdCalculated"),
    LOAD_NATIVE_AD_RENDER_AD_MEASURED("loadNativeAdRenderAdMeasured"),
    COPY_LOAD_NATIVE_AD("copyLoadNativeAd"),
    ADD_VIEW_BANNER("addViewBanner"),
    ADD_VIEW_NATIVE("addViewNative"),
    /**
     * Spans that run from the load to the view being added, kept apart from the single steps
     * above.
     */
    LOAD_AD_ADD_VIEW_BANNER("loadAdAddViewBanner"),
    LOAD_NATIVE_AD_ADD_VIEW_NATIVE("loadNativeAdAddViewNative"),
    AMAZON_BANNER_NETWORK("amazonBannerNetwork"),
    GAM_BANNER_NETWORK("gamBannerNetwork"),
    GAM_NATIVE_NETWORK("gamNativeNetwork"),
    APPLOVIN_BANNER_NETWORK("applovinBannerNetwork"),
    APPLOVIN_NATIVE_NETWORK("applovinNativeNetwork"),
}

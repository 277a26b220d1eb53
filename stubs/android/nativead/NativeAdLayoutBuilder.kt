// Stand-in for the Allox SDK's native ad layout holder (ad SDK, not rebuilt): it only keeps the layouts the app hands it.
package nativead

import ads.nativelayout.AlloxNativeAdLayout
import ads.nativelayout.AppLovinMaxNativeAdLayout
import ads.nativelayout.GamNativeAdLayout

/**
 * The layouts a native ad may be rendered into, one per ad network.
 */
class NativeAdLayoutBuilder(val alloxLayout: AlloxNativeAdLayout) {

    var gamLayout: GamNativeAdLayout? = null
        private set
    var contentLayout: GamNativeAdLayout? = null
        private set
    var appLovinMaxLayout: AppLovinMaxNativeAdLayout? = null
        private set

    fun setGamAppInstallLayout(layout: GamNativeAdLayout) {
        gamLayout = layout
    }

    fun setGamContentLayout(layout: GamNativeAdLayout) {
        contentLayout = layout
    }

    fun setApplovinMaxLayout(layout: AppLovinMaxNativeAdLayout) {
        appLovinMaxLayout = layout
    }
}

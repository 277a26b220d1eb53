/*
 * Holds one layout and up to three optional asset layouts for a native ad request, and gives them
 * a fixed text form.
 */
package ads.timing

import ads.nativelayout.AlloxNativeAdLayout
import ads.nativelayout.AppLovinMaxNativeAdLayout
import ads.nativelayout.GamNativeAdLayout
import com.google.android.gms.internal.measurement.y3_2

/**
 * ネイティブ広告のリクエストパラメータを保持するクラス。
 */
class NativeAdRequestParam (val layout: AlloxNativeAdLayout, val primaryAsset: GamNativeAdLayout?,
                            val secondaryAsset: GamNativeAdLayout?, val tertiaryAsset: AppLovinMaxNativeAdLayout?): y3_2() {

    override fun toString(): String {
        // The trailing null always prints as a last ", null" entry.
        val arg = listOf(layout, primaryAsset, secondaryAsset, tertiaryAsset, null)
        return arg.joinToString(", ", "NativeAdRequestParam(", ")")
    }

}

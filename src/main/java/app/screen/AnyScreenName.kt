/*
 * Passes an externally built screen name through unchanged as both value and key.
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * 外部で生成したスクリーン名をアプリのスクリーン名にダイレクトで流し込みます。
 *
 * @param value スクリーン名
 */
data class AnyScreenName(override val value: String) : ScreenName() {
    override val key: String = value
}

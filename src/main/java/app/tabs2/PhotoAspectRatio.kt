/*
 * Look a ratio up by key, since the keys differ from the constant names.
 */
package app.tabs2

/**
 * 画像の比率。key は写真レスポンスのマップのキー
 */
enum class PhotoAspectRatio(val key: String) {
    RATIO_4_3("4_3"),
    RATIO_16_9("16_9"),
    RATIO_1_1("1_1"),
}

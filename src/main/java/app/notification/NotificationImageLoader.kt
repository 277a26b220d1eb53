/*
 * Turns an image URL into a Bitmap by building a request with fixed settings, running it through
 * the injected loader and converting the drawable of a za.o_2 result. A null or empty URL, any
 * other result type, and any thrown error all give null, and errors are only traced to the log.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import q80.LogHolder

class NotificationImageLoader(
    private val context: Context,
    private val imageLoader: oa.i_2,
) {
    /**
     * URLから画像を読み込んでBitmapに変換
     */
    suspend fun loadImage(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null

        // Errors from building, loading or drawing are all caught here, so callers only ever
        // receive a Bitmap or null.
        return runCatching {
            val builder = za.h_2(context)
            builder.c = url
            builder.q = ab.e_2(ab.h_2(ab.a_2(512), ab.a_2(512))) // 通知用サイズ
            builder.c()
            builder.k = false // 確実にBitmapを取得
            val enabled = za.b_2.ENABLED
            builder.o = enabled
            builder.n = enabled
            builder.m_2 = enabled
            val request = builder.a()

            val result = imageLoader.c(request)

            // A BitmapDrawable's bitmap is reused. Any other drawable is drawn onto a new bitmap
            // with each side raised to at least 1, because createBitmap rejects zero or negative
            // sizes, so an intrinsic size of -1 gives 1x1.
            if (result is za.o_2) {
                // DrawableをBitmapに変換
                val drawable = result.a
                (drawable as? BitmapDrawable)?.bitmap ?: run {
                    // Bitmapを直接取得できない場合、Bitmapを生成
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth.coerceAtLeast(1),
                        drawable.intrinsicHeight.coerceAtLeast(1),
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // The bounds must match the canvas; the default empty bounds would draw
                    // nothing.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                }
            } else {
                null
            }
        }.onFailure { error ->
            LogHolder.logger.trace("Failed to load image: ${error::class.simpleName} ${error.message}")
        }.getOrNull()
    }

    companion object
}

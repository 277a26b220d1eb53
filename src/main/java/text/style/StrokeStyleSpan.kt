/*
 * A character span that copies a DrawStyle onto the TextPaint used for its text. Fill sets the
 * paint to FILL. Stroke sets STROKE with the stroke's width and miter, maps its integer join and
 * cap codes to Paint enums, and clears any path effect. Any other DrawStyle throws
 * NoWhenBranchMatchedException when the text is drawn.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import app.graphics.DrawStyle
import app.graphics.Fill
import app.graphics.Stroke

/**
 * [DrawStyle] を TextPaint の描画設定に反映するための Span です。
 */
class StrokeStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint returns with nothing changed.
        tp ?: return

        when (val s = style) {
            Fill -> {
                // 塗りつぶし描画として設定
                tp.style = Paint.Style.FILL
            }
            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = s.width
                tp.strokeMiter = s.miter

                // 1. Stroke Join のマッピング
                tp.strokeJoin = when (s.join) {
                    // Codes 0 to 2 map in order, and any other code falls back to MITER instead of
                    // failing.
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                // 2. Stroke Cap のマッピング
                tp.strokeCap = when (s.cap) {
                    // Cap codes outside 0 to 2 fall back to BUTT, the same way the join codes fall
                    // back to MITER.
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // PathEffect は設定しない
                tp.pathEffect = null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

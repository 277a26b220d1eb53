/*
 * Draws a small advertisement badge: a text label that, depending on its BadgeType, sits on a
 * pill-shaped fill, on a rectangle, inside brackets, or alone. Type and text come first from XML
 * attributes and later from setPRBadge, which also shows or hides the view and requests a new
 * layout. onMeasure sizes the view from the text width and a fixed height and stores that size in
 * bounds, which onDraw uses for the shapes, so a measure pass must run before drawing.
 * drawBadgeText centers every label with the shared textPaint.
 */
package com.ixvano.android.dmenunews.ui.common.advertisement

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import ads.source.types.Badge2
import ads.source.types.BadgeType
import color.validateColorCode
import com.ixvano.android.dmenunews.R
import styleable.NewsPRIconStyleable

@OptIn(ExperimentalStdlibApi::class)
class NewsPRIconView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Shared by onMeasure and drawBadgeText; drawBadgeText overwrites its color on every call.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimension(R.dimen.news_icon_pr_text_size)
        typeface = Typeface.DEFAULT_BOLD
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.ad_text_sub)
    }
    /**
     * Filled in onMeasure and read by onDraw as the shape outline.
     */
    private val bounds = RectF()

    private var badgeText = ""
    private var badgeType = BadgeType.NONE
    /**
     * Reads fillPaint.color, so it relies on fillPaint being declared above it, since Kotlin runs
     * property initializers in declaration order.
     */
    private var textColor = fillPaint.color

    init {
        // Sample badge for the layout editor preview
        if (isInEditMode) {
            // setPRBadge reads only the badge's type and text, so the hex color passed here does
            // not change the drawn color. The attrs block below runs afterwards, so XML attributes
            // override this sample's type and text.
            setPRBadge(Badge2(BadgeType.ROUND, textColor.toHexString().also { it.validateColorCode() }, "AD"))
        }
        attrs?.let {
            val sets = context.obtainStyledAttributes(it, NewsPRIconStyleable.badgeAttrs)
            // Attribute index 0 is used as a position in BadgeType.entries, defaulting to the
            // first entry; for example, a value of 2 selects the third declared entry.
            badgeType = BadgeType.entries.toTypedArray()[sets.getInt(0, 0)]
            // A missing text attribute leaves the label empty; the "AD" fallback is applied only
            // in setPRBadge.
            badgeText = sets.getString(1) ?: ""
            // Recycle only after both reads, since the TypedArray must not be used once returned.
            sets.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (badgeType) {
            BadgeType.ROUND -> {
                // A corner radius of half the height gives semicircular ends; for a height of 40
                // px the radius is 20 px.
                canvas.drawRoundRect(bounds, height / 2f, height / 2f, fillPaint)
                drawBadgeText(canvas, badgeText, Color.WHITE)
            }
            BadgeType.LAYERED_ROUND -> {
                // Draws no shape, only the bracketed text. onMeasure measures the same bracketed
                // string, so the two strings must stay identical or the text will not fit.
                drawBadgeText(canvas, "[ $badgeText ]", textColor)
            }
            BadgeType.SQUARE -> {
                canvas.drawRect(bounds, fillPaint)
                drawBadgeText(canvas, badgeText, Color.WHITE)
            }
            else -> {
                // NONE and any other type draw plain text in textColor with no background.
                drawBadgeText(canvas, badgeText, textColor)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size comes from the text alone, not from the incoming specs, and there is no
        // padding. A label measuring 37.8 px gives a width of 37.
        val width = textPaint.measureText(if (badgeType == BadgeType.LAYERED_ROUND) "[ $badgeText ]" else badgeText).toInt()
        val height = resources.getDimensionPixelSize(R.dimen.news_icon_pr_height)
        setMeasuredDimension(width, height)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    private fun drawBadgeText(canvas: Canvas, text: String, color: Int) {
        textPaint.color = color
        // Horizontal centering: a 60 px wide view with 40 px of text starts drawing at x = 10.
        val xPos = (width - textPaint.measureText(text)) / 2
        // Ascent is negative, so this places the baseline where the text's vertical middle meets
        // the view's center. With height 40, ascent -30 and descent 8, the result is (40 - (-22))
        // / 2 = 31.
        val yPos = (height - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent)) / 2
        canvas.drawText(text, xPos, yPos, textPaint)
    }

    fun setPRBadge(badge: Badge2) {
        val type = badge.type
        val text = badge.text

        badgeType = type

        if (type != BadgeType.NONE) {
            visibility = VISIBLE
            // An empty badge text falls back to "AD".
            badgeText = if (text.isNotEmpty()) text else "AD"
            // Text and fill always take the ad_text_sub resource color, whatever color the badge
            // carries.
            textColor = context.getColor(R.color.ad_text_sub)
            fillPaint.color = textColor
            // Width depends on the text and type, so a re-measure is needed to refresh the size
            // and bounds before the next draw.
            requestLayout()
        } else {
            // badgeText is left unchanged outside edit mode, so the previous label is kept while
            // the view is hidden.
            visibility = GONE
            if (isInEditMode) {
                badgeText = "AD"
            }
        }
    }
}

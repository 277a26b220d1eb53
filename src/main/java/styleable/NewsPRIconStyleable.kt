package styleable

import com.ixvano.android.dmenunews.R

/**
 * Attribute set the PR badge view reads from its XML: badge style (index 0), badge text (index 1).
 */
object NewsPRIconStyleable {
    @JvmField
    val badgeAttrs: IntArray = R.styleable.NewsPRIconView
}

package com.ixvano.android.dmenunews.ui.common.advertisement

import android.view.View
import androidx.test.core.app.ApplicationProvider
import ads.source.types.Badge2
import ads.source.types.BadgeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PR badge of an ad row: a NONE badge hides it; a shown badge with no text reads "AD". */
@RunWith(RobolectricTestRunner::class)
class NewsPRIconViewTest {

    @Test
    fun badgeShowsItsTextOrAdAndHidesForNone() {
        val view = NewsPRIconView(ApplicationProvider.getApplicationContext(), null)

        view.setPRBadge(Badge2(BadgeType.ROUND, null, "AD"))
        assertEquals(View.VISIBLE, view.visibility)
        view.measure(0, 0)
        val adWidth = view.measuredWidth
        assertTrue(adWidth > 0)

        // An empty text falls back to "AD": the badge measures as wide as an "AD" badge.
        view.setPRBadge(Badge2(BadgeType.SQUARE, null, ""))
        view.measure(0, 0)
        assertEquals(adWidth, view.measuredWidth)

        view.setPRBadge(Badge2(BadgeType.NONE, null, "PR"))
        assertEquals(View.GONE, view.visibility)
    }
}

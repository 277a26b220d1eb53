/*
 * kinds() lists TabId's kind flags in one fixed order, so each expected list is read position by
 * position against that order.
 */
package app.tabs2

import org.junit.Assert.assertEquals
import org.junit.Test

/** A tab's kind decides where it loads from; the prefixes overlap and flash matches only exactly. */
class TabIdTest {

    /**
     * The order is category, flash, provider, keyword, fenmetia, region, genre, feature, subs.
     * Changing it means changing every expected list below.
     */
    private fun kinds(id: String) = TabId(id).run {
        listOf(hasCategoryPrefix, isFlash, isProvider, isKeyword, isFenmetia, hasRegionPrefix, isGenre, hasFeaturePrefix, hasSubsPrefix)
    }

    @Test
    fun prefixesOverlap() {
        // keyword_news sets the category, keyword, feature and subs flags at once.
        assertEquals(listOf(true, false, false, true, false, false, false, true, true), kinds("keyword_news"))
        assertEquals(listOf(true, false, false, false, false, true, false, true, false), kinds("region_13"))
        assertEquals(listOf(false, false, true, false, false, false, false, true, false), kinds("provider_101"))
        // genre_top sets only the genre flag.
        assertEquals(listOf(false, false, false, false, false, false, true, false, false), kinds("genre_top"))
    }

    @Test
    fun flashOnlyOnExactId() {
        assertEquals(true, TabId("flash").isFlash)
        assertEquals(false, TabId("flash_news").isFlash)
    }
}

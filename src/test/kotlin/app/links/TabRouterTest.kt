/*
 * Checks TabRouter.tabForKeyword, which turns a tab id, its title and an optional screen into the
 * analytics screen name for a home tab. Exact ids such as genre_top and follow win over the genre_
 * and keyword_ prefixes. A genre tab is named by its id and a keyword tab by its title. A non-null
 * third argument is returned in place of the follow result, and an unknown or null id gives null.
 */
package app.links

import app.screen.HomeArticleListGenre
import app.screen.HomeArticleListKeyword
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollow
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListGenreTop
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListRanking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A tab id gives the screen name analytics reports for the tab: exact ids before prefixes. */
class TabRouterTest {

    @Test
    fun tabIdsMapToTheirScreenNames() {
        assertEquals(HomeArticleListGenreTop, TabRouter.tabForKeyword("genre_top", "トップ", null))
        assertEquals(HomeArticleListGenre(tabId = "genre_sports"), TabRouter.tabForKeyword("genre_sports", "スポーツ", null))
        // The keyword tab's name carries its title, not the numeric part of the id.
        assertEquals(HomeArticleListKeyword("天気"), TabRouter.tabForKeyword("keyword_12", "天気", null))
        assertEquals(HomeArticleListFollow, TabRouter.tabForKeyword("follow", "フォロー", null))
        // The screen passed as the third argument replaces what follow would otherwise map to.
        assertEquals(HomeArticleListRanking, TabRouter.tabForKeyword("follow", "フォロー", HomeArticleListRanking))
        assertNull(TabRouter.tabForKeyword("weather", "天気", null))
        assertNull(TabRouter.tabForKeyword(null, "", null))
    }
}

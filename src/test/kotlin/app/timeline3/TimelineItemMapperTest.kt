/*
 * A local BackendServer is started on data from a TSV file, and NetworkModule is pointed at it
 * through a system property. The real Retrofit service is then called for one timeline page. The
 * returned rows are mapped by TimelineItemMapper, and each mapped item is checked against its
 * source row field by field.
 */
package app.timeline3

import ads.source.types.Article
import ads.source.types.ArticleLayoutType
import ads.source.types.TimeStamp
import app.di.network.NetworkModule
import app.photo.PhotoItemMapper
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * A timeline page the backend stand-in serves for a tab is mapped row by row into timeline items:
 * each article row of the default text layout becomes one list article.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineItemMapperTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl() reports the one chosen.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // The property is set in @Before, before the test builds Retrofit, and cleared in @After
        // so other tests do not see it.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun timelinePageIsMappedIntoArticles() = runBlocking {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson())
        // Only the tab id, page 1 and a few fixed client values are passed; the remaining
        // arguments are empty or null.
        val response = NetworkModule.provideArticleService(retrofit).fetchTimelineArticles(
            "genre_nation", 1, "1.0.0", "14", "android", "", null, null, null, null, null, null, null
        )
        val rows = response.rows.orEmpty()
        assertTrue(rows.isNotEmpty())

        // Every row is mapped with the same two numeric arguments and the page's optionDays.
        val items = TimelineItemMapper(PhotoItemMapper, TimelineActionMapper()).mapRows(rows, 1, 1, response.optionDays)

        // There is one mapped list per row, each holding a single Article for its row's single
        // data entry.
        assertEquals(rows.size, items.size)
        items.zip(rows).forEach { (mapped, row) ->
            val data = row.rowData.single()
            val article = mapped.single() as Article
            assertEquals("row_sugotoku_normal_text_002", article.layoutId)
            assertEquals(data.id, article.id.id)
            assertEquals(data.title, article.title.text)
            assertEquals(data.provider?.title, article.cpName.getText())
            // The row's raw timestamp is kept unchanged inside a TimeStamp.
            assertEquals(data.timestamp, (article.timeStamp as TimeStamp).time)
            assertEquals(ArticleLayoutType.LIST, article.layoutType)
        }
        // The first row's title comes from the TSV data the server serves.
        assertEquals("衆院選の投票率が上昇", (items.first().single() as Article).title.text)
    }
}

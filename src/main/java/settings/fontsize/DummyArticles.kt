/*
 * Builds fixed sample articles for the font size preview: seven groups holding eight articles,
 * where the first group has two tile-layout entries at 16:9 and each later group has one
 * list-layout entry at 4:3. Each picture path points into bundled assets, held either by
 * MediaAspect or, where mediaAspect is NoneMediaAspect, by the Photo inside a VideoShow.
 * Timestamps are in seconds, the current time minus a fixed age. As a top-level val this runs
 * once, on first access, so the ages keep growing while the process lives. All titles use
 * LineValue(2).
 */
package settings.fontsize

import ads.source.types.Article
import ads.source.types.ArticleLayoutType
import ads.source.types.ArticleTitle
import ads.source.types.LineValue
import ads.source.types.MediaAspect
import ads.source.types.None
import ads.source.types.NoneTrending
import ads.source.types.NoneMarker
import ads.source.types.NoneMediaAspect
import ads.source.types.NoneVideo
import ads.source.types.ReaderCount
import ads.source.types.ShowMarker
import ads.source.types.TimeStamp
import ads.source.types.Trending
import ads.source.types.VideoShow
import app.tabs2.PhotoAspectRatio
import app.tabs2.Photo
import java.util.concurrent.TimeUnit

// Dummy articles for the font size preview, grouped into lists
val DummyArticles: List<List<Article>> = listOf(
    buildList {
        // The first tile pairs a MediaAspect thumbnail with NoneVideo and a ReaderCount label. Its
        // age is TimeUnit.MINUTES.toSeconds(15), which is 900 seconds. With the clock at 5,000,123
        // ms, integer division gives 5,000 s and the stamp becomes 4,100. Dividing first matters
        // because the offsets are in seconds; subtracting them from the raw milliseconds would
        // move the time back by only a thousandth of that age. This is the newest entry, since the
        // others are one to four hours old.
        add(Article(
            id = "article1",
            showMarker = ShowMarker,
            title = ArticleTitle(
                "全国的に大雨　厳重な警戒を",
                LineValue(2),
            ),
            aspectRatio = PhotoAspectRatio.RATIO_16_9,
            origin = None(),
            layout = ArticleLayoutType.TILE_NORMAL,
            mediaAspect = MediaAspect(
                url = "file:///android_asset/font-setting-dummy/dummy_thumb_1.png",
                ratio = PhotoAspectRatio.RATIO_16_9,
            ),
            dateTime = TimeStamp(
                System.currentTimeMillis() / 1000
                        - TimeUnit.MINUTES.toSeconds(15)
            ),
            fontStyle = ReaderCount("10万人が閲覧"),
            sizeMarker = NoneVideo,
        ))
        // The second tile sets mediaAspect to NoneMediaAspect, so its only asset path is the one
        // inside the VideoShow Photo, and it carries no reader count or trending label. Its age is
        // TimeUnit.HOURS.toSeconds(1), 3600 seconds, so it is stamped 3600 below the current
        // second count. Article4 further down repeats this VideoShow shape with a Trending label
        // and a two-hour age of 7200 seconds. Across all entries, articles 5, 7 and 8 use
        // NoneMarker and the rest use ShowMarker, and origin is None() in every one.
        add(Article(
            id = "article2",
            showMarker = ShowMarker,
            title = ArticleTitle(
                "株価連日高値更新　注目企業は",
                LineValue(2),
            ),
            aspectRatio = PhotoAspectRatio.RATIO_16_9,
            origin = None(),
            layout = ArticleLayoutType.TILE_NORMAL,
            mediaAspect = NoneMediaAspect,
            dateTime = TimeStamp(
                System.currentTimeMillis() / 1000
                        - TimeUnit.HOURS.toSeconds(1)
            ),
            fontStyle = NoneTrending,
            sizeMarker = VideoShow(
                "", "01:30", Photo(
                    "",
                    320,
                    182,
                    "file:///android_asset/font-setting-dummy/dummy_thumb_2.png",
                    "",
                )
            ),
        ))
    },
    listOf(Article(
        id = "article3",
        showMarker = ShowMarker,
        title = ArticleTitle(
            "遠隔で餌付け　スマホ動物園!?",
            LineValue(2),
        ),
        aspectRatio = PhotoAspectRatio.RATIO_4_3,
        origin = None(),
        layout = ArticleLayoutType.LIST,
        mediaAspect = MediaAspect(
            url = "file:///android_asset/font-setting-dummy/dummy_thumb_3.png",
            ratio = PhotoAspectRatio.RATIO_4_3,
        ),
        dateTime = TimeStamp(
            System.currentTimeMillis() / 1000
                    - TimeUnit.HOURS.toSeconds(1)
        ),
        fontStyle = NoneTrending,
        sizeMarker = NoneVideo,
    )),
    listOf(Article(
        id = "article4",
        showMarker = ShowMarker,
        title = ArticleTitle(
            "大規模停電の可能性？　専門家",
            LineValue(2),
        ),
        aspectRatio = PhotoAspectRatio.RATIO_4_3,
        origin = None(),
        layout = ArticleLayoutType.LIST,
        mediaAspect = NoneMediaAspect,
        dateTime = TimeStamp(
            System.currentTimeMillis() / 1000
                    - TimeUnit.HOURS.toSeconds(2)
        ),
        fontStyle = Trending("急上昇"),
        sizeMarker = VideoShow(
            "", "01:30", Photo(
                "",
                144,
                109,
                "file:///android_asset/font-setting-dummy/dummy_thumb_4.png",
                "",
            )
        ),
    )),
    listOf(Article(
        id = "article5",
        showMarker = NoneMarker,
        title = ArticleTitle(
            "急増！秘境でワーケーション",
            LineValue(2),
        ),
        aspectRatio = PhotoAspectRatio.RATIO_4_3,
        origin = None(),
        layout = ArticleLayoutType.LIST,
        mediaAspect = MediaAspect(
            url = "file:///android_asset/font-setting-dummy/dummy_thumb_5.png",
            ratio = PhotoAspectRatio.RATIO_4_3,
        ),
        dateTime = TimeStamp(
            System.currentTimeMillis() / 1000
                    - TimeUnit.HOURS.toSeconds(4)
        ),
        fontStyle = NoneTrending,
        sizeMarker = NoneVideo,
    )),
    listOf(Article(
        id = "article6",
        showMarker = ShowMarker,
        title = ArticleTitle(
            "名店でSNS割　老夫婦奮闘",
            LineValue(2),
        ),
        aspectRatio = PhotoAspectRatio.RATIO_4_3,
        origin = None(),
        layout = ArticleLayoutType.LIST,
        mediaAspect = MediaAspect(
            url = "file:///android_asset/font-setting-dummy/dummy_thumb_6.png",
            ratio = PhotoAspectRatio.RATIO_4_3,
        ),
        dateTime = TimeStamp(
            System.currentTimeMillis() / 1000
                    - TimeUnit.HOURS.toSeconds(1)
        ),
        fontStyle = NoneTrending,
        sizeMarker = NoneVideo,
    )),
    listOf(Article(
        id = "article7",
        showMarker = NoneMarker,
        title = ArticleTitle(
            "西の空に流星群",
            LineValue(2),
        ),
        aspectRatio = PhotoAspectRatio.RATIO_4_3,
        origin = None(),
        layout = ArticleLayoutType.LIST,
        mediaAspect = MediaAspect(
            url = "file:///android_asset/font-setting-dummy/dummy_thumb_7.png",
            ratio = PhotoAspectRatio.RATIO_4_3,
        ),
        dateTime = TimeStamp(
            System.currentTimeMillis() / 1000
                    - TimeUnit.HOURS.toSeconds(3)
        ),
        fontStyle = NoneTrending,
        sizeMarker = NoneVideo,
    )),
    listOf(Article(
        id = "article8",
        showMarker = NoneMarker,
        title = ArticleTitle(
            "50代「美肌おじさん」秘訣は",
            LineValue(2),
        ),
        aspectRatio = PhotoAspectRatio.RATIO_4_3,
        origin = None(),
        layout = ArticleLayoutType.LIST,
        mediaAspect = MediaAspect(
            url = "file:///android_asset/font-setting-dummy/dummy_thumb_8.png",
            ratio = PhotoAspectRatio.RATIO_4_3,
        ),
        dateTime = TimeStamp(
            System.currentTimeMillis() / 1000
                    - TimeUnit.HOURS.toSeconds(4)
        ),
        fontStyle = NoneTrending,
        sizeMarker = NoneVideo,
    )),
)

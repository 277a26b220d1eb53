/*
 * Turns a keyword response into one of the Keyword2 subtypes, chosen by the prefix of its id. The
 * prefix decides both the result class and the id wrapper. Only the provider case maps photos,
 * through the injected PhotoItemMapper.
 */
package fenmetia.mapper

import app.photo.PhotoItemMapper
import app.tabs2.PhotoAspectRatio
import com.ixvano.android.dmenunews.data.fenmetia.model.FenmetiaKeywordResponse
import content.model.Fenmetia
import content.model.Keyword2
import content.model.MatchedKeyword
import content.model.MatchedKeywordId
import content.model.Media
import content.model.PickupKeywordId
import content.model.Region

class FenmetiaKeywordMapper(
    private val photoResponseToPhotoMapper: PhotoItemMapper
) {

    /**
     * Media alone carries a summary and photos, and the photos are mapped at a 1:1 aspect ratio.
     */
    fun map(fenmetiaKeywordResponse: FenmetiaKeywordResponse): Keyword2 {
        val id = fenmetiaKeywordResponse.id
        // Takes the text before the first underscore, so "provider_123" gives "provider"; an id
        // without an underscore is used whole.
        val idToken = id.split("_")[0]
        // "keyword" and "subs" both produce a MatchedKeyword with a PickupKeywordId, and the other
        // cases use a MatchedKeywordId. Any other prefix throws UnsupportedOperationException
        // instead of returning a value.
        return when (idToken) {
            "fenmetia" -> Fenmetia(
                id = MatchedKeywordId(id),
                type = fenmetiaKeywordResponse.type,
                action = fenmetiaKeywordResponse.action,
                url = fenmetiaKeywordResponse.url,
                title = fenmetiaKeywordResponse.title,
            )
            "provider" -> Media(
                id = MatchedKeywordId(id),
                type = fenmetiaKeywordResponse.type,
                action = fenmetiaKeywordResponse.action,
                url = fenmetiaKeywordResponse.url,
                title = fenmetiaKeywordResponse.title,
                summary = fenmetiaKeywordResponse.summary,
                photos = photoResponseToPhotoMapper.collectPhotoItems(fenmetiaKeywordResponse.photos, PhotoAspectRatio.RATIO_1_1)
            )
            "region" -> Region(
                id = MatchedKeywordId(id),
                type = fenmetiaKeywordResponse.type,
                action = fenmetiaKeywordResponse.action,
                url = fenmetiaKeywordResponse.url,
                title = fenmetiaKeywordResponse.title,
            )
            "keyword", "subs" -> MatchedKeyword(
                id = PickupKeywordId(id),
                type = fenmetiaKeywordResponse.type,
                action = fenmetiaKeywordResponse.action,
                url = fenmetiaKeywordResponse.url,
                title = fenmetiaKeywordResponse.title,
            )
            else -> throw UnsupportedOperationException("不正なキーワードタイプ：　type=$idToken")
        }
    }

}

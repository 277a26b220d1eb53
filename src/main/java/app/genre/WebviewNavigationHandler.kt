package app.genre

import app.callbacks2.GetSportsSubtabUseCase
import app.callbacks2.UrlAllowedUseCase as IsWebviewSchemeUrlListedUseCase
import app.settings2.AppUrlProvider as GetDmnLinkUseCase
import javax.inject.Inject

/** ジャンル名マップのキーに付けるプレフィックス. */
const val GENRE_ITEM_PREFIX = "genre_"

class WebviewNavigationHandler @Inject constructor(
    private val getDmnLinkUseCase: GetDmnLinkUseCase,
    private val isWebviewSchemeUrlListedUseCase: IsWebviewSchemeUrlListedUseCase,
    private val getSportsSubtabUseCase: GetSportsSubtabUseCase,
) {
    private val genreNameMap = mapOf(
        "${GENRE_ITEM_PREFIX}entertainment" to "エンタメ",
        "${GENRE_ITEM_PREFIX}sports" to "スポーツ",
        "${GENRE_ITEM_PREFIX}politics" to "政治",
        "${GENRE_ITEM_PREFIX}business" to "経済",
        "${GENRE_ITEM_PREFIX}world" to "国際・科学",
        "${GENRE_ITEM_PREFIX}trend" to "トレンド",
        "${GENRE_ITEM_PREFIX}life" to "暮らし",
        "${GENRE_ITEM_PREFIX}region" to "地域",
        "${GENRE_ITEM_PREFIX}nation" to "社会"
    )

    companion object {
        // This must stay equal to GENRE_ITEM_PREFIX, because resolveGenre builds its lookup keys
        // with it.
        private const val PREFIX = "genre_"
        const val KEY_GENRE_ALL = "all"

        /** "all" かジャンル名マップに存在するジャンルならそのまま返し、それ以外は "all" を返す. */
        fun resolveGenre(
            genre: String?,
            genreNameMap: Map<String, String>,
        ): String {
            // genre is kept when it is "all" or when "genre_" plus genre is a key of the map. Null
            // or unknown values become "all". For example, "sports" stays and "weather" becomes
            // "all".
            if (genre != null && !(genre != KEY_GENRE_ALL && !genreNameMap.containsKey("${PREFIX}${genre}"))) return genre
            return KEY_GENRE_ALL
        }
    }
}

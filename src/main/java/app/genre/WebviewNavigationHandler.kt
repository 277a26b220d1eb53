package app.genre

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.callbacks2.GetSportsSubtabUseCase
import app.callbacks2.UrlAllowedUseCase as IsWebviewSchemeUrlListedUseCase
import app.settings2.AppUrlProvider as GetDmnLinkUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** ジャンル名マップのキーに付けるプレフィックス. */
const val GENRE_ITEM_PREFIX = "genre_"

class WebviewNavigationHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getDmnLinkUseCase: GetDmnLinkUseCase,
    private val isWebviewSchemeUrlListedUseCase: IsWebviewSchemeUrlListedUseCase,
    val getSportsSubtabUseCase: GetSportsSubtabUseCase,
) {
    val genreNameMap = mapOf(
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

    /**
     * A link from inside the app that the main screen does not route: its page (the url parameter, else the link
     * itself) opens in the app's WebView screen when the allow list admits it, otherwise outside the app.
     */
    fun navigate(uri: Uri) {
        val url = uri.getQueryParameter("url") ?: uri.toString()
        if (isWebviewSchemeUrlListedUseCase.isUrlAllowed(url)) {
            // The WebView screen's intent (app.webview.WebViewIntents): the page is read from the "url" extra.
            context.startActivity(
                Intent().setClassName(context, WEBVIEW_ACTIVITY).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            openExternally(Uri.parse(url))
        }
    }

    /** A link handed in from outside that the app does not route: opened by whichever app views it. */
    fun openExternally(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private const val WEBVIEW_ACTIVITY = "com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity"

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

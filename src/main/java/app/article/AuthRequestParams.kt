package app.article

/**
 * What the article body's web view shows: nothing reported yet, its content, or a main-frame
 * error. ArticleWebViewClient reports the last two through ArticleDetailViewModel2.onStateChanged.
 */
sealed interface AuthRequestParams

data object AuthNone : AuthRequestParams

data object ArticleContent : AuthRequestParams

data object ArticleError : AuthRequestParams

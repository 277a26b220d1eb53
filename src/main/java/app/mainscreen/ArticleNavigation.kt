package app.mainscreen

/** 아티클 상세 화면을 표시합니다.
 *
 * @property articleUrl 아티클의 URL
 */
data class ArticleNavigation(val articleUrl: String) : RenderMarker {
    /**
     * toString reports the name NavigateToArticle rather than this class's own name.
     */
    override fun toString(): String = "NavigateToArticle(articleUrl=$articleUrl)"
}

package app.mainscreen

/** 아티클 상세 화면을 표시합니다.
 *
 * @property articleUrl 아티클의 URL
 */
data class NavigateToArticle(val articleUrl: String) : ContentMarker

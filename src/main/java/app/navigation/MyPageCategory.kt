package app.navigation

/** The my-page tab a navigation opens (the deep link's category=history, else favourites). */
enum class MyPageCategory {
    FAVORITE,
    HISTORY,
}

package app.main

/**
 * The content the main screen shows, one per bottom-bar item (MainViewModel.footerItemOf maps
 * each to its footer item, screenNameOf to its screen name).
 */
sealed class ListItem {
    data object Default : ListItem()

    data object Home : ListItem()

    data object Category : ListItem()

    data object Topic : ListItem()

    data object Error : ListItem()

    data object Ranking : ListItem()

    data object Loading : ListItem()

    data object Empty : ListItem()
}

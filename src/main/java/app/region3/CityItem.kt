package app.region3

/**
 * @param city      市・区・町
 * @param selected  選択されているかどうか
 */
class CityItem(
    val city: app.region2.AbstractRegion,
    val selected: Boolean
)

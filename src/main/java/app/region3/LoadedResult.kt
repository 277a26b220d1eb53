/*
 * Success result holding a LocationInfo list; toString labels it Loaded.
 */
package app.region3

data class LoadedResult(
    val list: List<LocationInfo>,
) : RegionsResult() {

    override fun toString(): String = "Loaded(list=$list)"
}

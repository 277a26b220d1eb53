package app.base

data class Location2(
    val id: String,
    val title: String,
    val action: String,
) {
    /**
     * Output is labelled "Location", without the trailing 2 of the class name.
     */
    override fun toString(): String = "Location(id=$id, title=$title, action=$action)"
}

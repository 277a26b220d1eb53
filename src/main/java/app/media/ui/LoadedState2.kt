/*
 * Holds a loaded list as a state value, printed as Loaded(list=...).
 */
package app.media.ui

data class LoadedState2(val list: ArrayList<*>) : com.bumptech.glide.f_2() {
    override fun toString(): String = "Loaded(list=$list)"
}

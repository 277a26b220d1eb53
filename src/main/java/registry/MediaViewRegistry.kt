package registry

import media.BaseMediaLayout

/**
 * The video ad layouts on screen; a layout is registered while its screen shows it.
 */
class MediaViewRegistry private constructor() {
    private val layouts = LinkedHashSet<BaseMediaLayout>()

    fun register(layout: BaseMediaLayout) {
        layouts.add(layout)
    }

    fun unregister(layout: BaseMediaLayout) {
        layouts.remove(layout)
    }

    fun isRegistered(layout: BaseMediaLayout): Boolean = layout in layouts

    companion object {
        private val instance = MediaViewRegistry()

        @JvmStatic
        fun getInstance(): MediaViewRegistry = instance
    }
}

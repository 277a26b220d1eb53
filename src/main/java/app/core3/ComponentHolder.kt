/*
 * Holds two untyped slots whose meaning depends on the kind chosen by the constructor, and each
 * method casts them to the types it expects. With the use-case constructor (kind 5),
 * resolveDeepLink turns a "settings_area" URI into an area, prefecture or city destination. As a
 * Compose Saver, save and restore call the slots as functions, so the holder must have been built
 * with matching values.
 */
package app.core3

import android.net.Uri
import app.async.GetRegionsUseCase
import app.async.GetRegionUseCase
import app.navigation.SettingAreaCity
import app.navigation.SettingAreaPrefecture
import app.navigation.SettingAreaDestination
import app.screen.PushType
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.Saver
import android.widget.FrameLayout

// Shared implementation whose behaviour is selected by [kind]; [primary] and [secondary] hold the state of that variant.
// The library internals R8 merged into it (frame logger, RTSP, pools, annotation loading, ...) are in ComponentHolderLibraryParts.kt.
class ComponentHolder : Saver<Any?, Any> {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Takes secondary before primary, so argument order is the reverse of the slot names.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.secondary = second
        this.primary = first
    }

    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    // Kind 9: secondary is the player overlay (OverlayViewImpl) that the auth view belongs to.
    constructor(overlay: FrameLayout) {
        this.kind = 9
        this.secondary = overlay
    }

    constructor(getAreasUseCase: GetRegionsUseCase, searchCityByPrefectureIdUseCase: GetRegionUseCase) {
        this.kind = 5
        this.primary = getAreasUseCase
        this.secondary = searchCityByPrefectureIdUseCase
    }

    suspend fun resolveDeepLink(uri: Uri): Any? {
        // Only the exact string "true" counts; a missing parameter gives false.
        val isPush: Boolean = uri.getQueryParameter("is_push") == "true"
        // A missing push_type is passed to fromValue as an empty string.
        val pushType: PushType? = PushType.fromValue(uri.getQueryParameter("push_type") ?: "")
        val eventTransition: String? = uri.getQueryParameter("event_transition")
        // Any other authority yields null, after the common query parameters have been read.
        if (uri.getAuthority() != "settings_area") {
            return null
        }
        val regionId: String? = uri.getQueryParameter("region_id")
        val prefId: String? = uri.getQueryParameter("pref_id")
        // A non-blank pref_id takes precedence, so region_id is consulted only when pref_id is
        // absent.
        if (prefId.isNullOrBlank()) {
            if (regionId.isNullOrBlank()) {
                return SettingAreaDestination(isPush, pushType, eventTransition)
            }
            val areas = (primary as GetRegionsUseCase).execute()
            if (areas.isSuccess) {
                // region_id is 1-based: "3" selects list element 2; non-numeric or out-of-range
                // ids return null.
                val index = regionId.toIntOrNull() ?: return null
                val area = areas.getOrDefault(emptyList()).getOrNull(index - 1) ?: return null
                val name = area.title
                return SettingAreaPrefecture(regionId, name, isPush, pushType, eventTransition)
            }
            return null
        }
        val cities = (secondary as GetRegionUseCase).execute(prefId)
        if (cities.isSuccess) {
            // The destination's name is taken from the first entry of the returned list.
            val name = cities.getOrDefault(emptyList())[0].title
            return SettingAreaCity(prefId, name, isPush, pushType, eventTransition)
        }
        return null
    }

    override fun SaverScope.save(value: Any?): Any? {
        // Calls primary with the scope as its first argument and returns its result unchanged.
        return (primary as (SaverScope, Any?) -> Any?)(this, value)
    }

    override fun restore(value: Any): Any? {
        return (secondary as (Any?) -> Any?)(value)
    }
}

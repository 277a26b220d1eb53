/*
 * Holds the ideal edition state. AdsScreen shows the header only when currentEditionType is not
 * NONE and enables refresh only when isOldEdition is false.
 */
package app.edition.ads

import ads.source.types.AdsSourceType

data class IdealAdState(
    val currentEditionType: AdsSourceType,
    val isOldEdition: Boolean,
    val receivedDate: Long?,
    val adsPreloadLines: Int,
) : EditionState() {

    /**
     * Reports isOldEdition as loading.
     */
    override fun isLoading(): Boolean = isOldEdition

    override fun toString(): String =
        "Ideal(currentEditionType=" + currentEditionType + ", isOldEdition=" + isOldEdition +
            ", receivedDate=" + receivedDate + ", adsPreloadLines=" + adsPreloadLines + ")"
}

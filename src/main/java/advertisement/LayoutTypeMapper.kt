/*
 * Converts each AdvertisementTypeInfo value to the AdvertisementLayoutType of the same name, the
 * type that AdViewLoader's load methods take. It holds no state, so a single instance can be
 * shared.
 */
package advertisement

import ads.source.types.AdvertisementTypeInfo
import display.keys.AdvertisementLayoutType

/**
 * Mapping Layer (non-suspend / pure)
 * Allox.AdvertisementTypeInfo → AdvertisementLayoutType
 *
 * Allox固有型からドメイン型への変換を担当
 * このクラスは純粋な変換のみを行う
 */
class LayoutTypeMapper {

    fun map(layoutType: AdvertisementTypeInfo): AdvertisementLayoutType {
        // There is no else branch, so the when must cover every AdvertisementTypeInfo value, and a
        // new value fails compilation until it is mapped here.
        return when (layoutType) {
            AdvertisementTypeInfo.LIST_OVERLAY_1_1 -> AdvertisementLayoutType.LIST_OVERLAY_1_1
            AdvertisementTypeInfo.LIST_4_3 -> AdvertisementLayoutType.LIST_4_3
            AdvertisementTypeInfo.LIST_1_1 -> AdvertisementLayoutType.LIST_1_1
            AdvertisementTypeInfo.TILE_16_9_2COLUMN -> AdvertisementLayoutType.TILE_16_9_2COLUMN
            AdvertisementTypeInfo.TILE_16_9 -> AdvertisementLayoutType.TILE_16_9
            AdvertisementTypeInfo.TILE_1_9_1 -> AdvertisementLayoutType.TILE_1_9_1
            AdvertisementTypeInfo.BANNER_NORMAL -> AdvertisementLayoutType.BANNER_NORMAL
            AdvertisementTypeInfo.BANNER_LARGE -> AdvertisementLayoutType.BANNER_LARGE
        }
    }

}

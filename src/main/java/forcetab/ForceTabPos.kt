package forcetab

import kotlinx.serialization.Serializable

/**
 * Where a legacy forced tab was shown (displayPositionFlag of the old "forced_tab" preference):
 * at the first place, at the end, or after the live tab.
 */
@Serializable
enum class ForceTabPos {
    FIRST,
    LAST,
    LIVE
}

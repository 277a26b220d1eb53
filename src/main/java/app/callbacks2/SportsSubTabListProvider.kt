/*
 * Returns the sports_subtab_list config with a default item put first, or null when the read
 * fails, subtab is false or isValid() fails.
 */
package app.callbacks2

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import remoteconfig.RemoteConfigRepository
import ru.getConfigValue

class SportsSubTabListProvider(
    private val remoteConfigRepository: RemoteConfigRepository
) : Callback {

    companion object {}

    override fun getSportsSubTabList(): SportsSubTabListData? {
        val data = remoteConfigRepository
            .getConfigValue<SportsSubTabListData>("sports_subtab_list")
            .fold(onSuccess = { it }, onFailure = { null })
            ?: return null

        if (!data.subtab || !data.isValid()) return null

        val defaultItem = SportsSubTabListData.SportsSubtabItem()

        // Only list changes: a two-entry remote list comes back with three entries, the default
        // one first.
        return SportsSubTabListData(
            abtest = data.abtest,
            list = listOf(defaultItem) + data.list,
            subtab = data.subtab
        )
    }
}

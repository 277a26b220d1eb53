/*
 * Holds the license list and the screen state as state flows, starting from an empty list and
 * Loading, and loads once on construction. loadLicenses maps each repository library to a License.
 * On success it replaces the list and then sets Loaded. If anything throws, the state becomes
 * Error and the previous list stays.
 */
package app.license.ui

import androidx.lifecycle.ViewModel
import app.license.License
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import license.LicenseRepositoryHolder

/**
 * ライセンスViewModel
 */
class LicensesViewModel(
    private val getLicensesUseCase: LicenseRepositoryHolder
) : ViewModel() {

    // UI状態
    private val mutableLicenses = MutableStateFlow<ImmutableList<License>>(persistentListOf())
    val licenses = mutableLicenses

    // 処理結果の画面状態
    private val mutableResult = MutableStateFlow<ScreenState>(Loading)
    val result = mutableResult

    init {
        loadLicenses()
    }

    /**
     * ライセンスを取得する
     */
    fun loadLicenses() {
        val repository = getLicensesUseCase.licenseRepository
        val result = runCatching {
            repository.libs.libraries.map {
                // Developer and license names are joined with the default ", " separator, so
                // missing developer names show as empty entries. A null description becomes an
                // empty string.
                License(it.name,
                    it.developers.joinToString(transform = { developer -> developer.name.orEmpty() }),
                    it.description ?: "",
                    it.licenses.joinToString(transform = { license -> license.name }))
            }
        }
        result.onSuccess { groupList ->
            mutableLicenses.value = groupList.toImmutableList()
            mutableResult.value = Loaded
        }
        result.exceptionOrNull()?.let {
            mutableResult.value = Error(it)
        }
    }
}

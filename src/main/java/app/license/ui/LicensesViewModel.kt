package app.license.ui

import app.tabs3.CallbackAdapter
import com.bumptech.glide.e_2
import flow.MutableStateFlow
import genre.GenreTabsList
import license.LicenseRepositoryHolder
import licensemodel.UiState
import lifecycle.EmptyStateValue
import state.LoadState

/**
 * ライセンスViewModel
 */
class LicensesViewModel(
    private val getLicensesUseCase: LicenseRepositoryHolder
) : EmptyStateValue() {

    // UI状態
    private val mutableLicenses = MutableStateFlow<GenreTabsList<UiState>>(LoadState.Idle)
    val licenses = mutableLicenses

    // 処理結果の画面状態
    private val mutableResult = MutableStateFlow<ScreenState>(Loading)
    val result = mutableResult

    /**
     * Loading runs synchronously at construction, so result already holds Loaded or Error once the
     * view model exists.
     */
    init {
        loadLicenses()
    }

    /**
     * ライセンスを取得する
     */
    fun loadLicenses() {
        val repository = getLicensesUseCase.repository
        // Any failure while mapping libraries is caught; licenses then keeps its previous value
        // and only result becomes Error.
        val result = runCatching {
            repository.libs.libraries.map {
                UiState(it.name,
                    it.authors.joinToString(transform = CallbackAdapter(16)),
                    it.description ?: "",
                    it.licenses.joinToString(transform = CallbackAdapter(17)))
            }
        }
        // Licenses is updated before result turns Loaded.
        result.onSuccess { groupList ->
            mutableLicenses.value = e_2.P(groupList)
            mutableResult.value = Loaded
        }
        result.exceptionOrNull()?.let {
            mutableResult.value = Error(it)
        }
    }
}

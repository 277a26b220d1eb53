/*
 * Shows a Compose dialog telling the user which tabs were removed, read from the
 * UpdateProcessedTabs parcelable in the fragment arguments. onCreateView formats each removed tab
 * name and wraps the joined names in the remove-message format. It hands that text to a themed
 * titled dialog whose two buttons both read close, and commit dismisses the fragment.
 */
package app.tabs3

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.analytics2.AnalyticsService
import app.ranking.UpdateProcessedTabs
import app.settings4.SettingsObserver
import app.text.TextResource
import app.text.TextResourceFactory
import app.theme.ThemeHost
import app.ui.util.AppUtils
import com.ixvano.android.dmenunews.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ProcessedTabsDialogFragment : HiltFragment(1) {
    /**
     * Both fields are injected by Hilt before onCreateView reads them.
     */
    @Inject lateinit var settingsObserver: SettingsObserver

    @Inject lateinit var analyticsService: AnalyticsService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed only when the view tree's lifecycle is destroyed, so it
        // survives the view being detached and reattached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val messageBuilder = StringBuilder()
        // API 33 and later use the typed getParcelable, and older versions need the deprecated
        // untyped one. requireArguments throws when no arguments bundle was set, while a missing
        // key gives null.
        val updateProcessedTabs: UpdateProcessedTabs? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(UPDATE_PROCESSED_TABS, UpdateProcessedTabs::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable(UPDATE_PROCESSED_TABS)
            }
        // The screen name argument (SCREEN_NAME) named the screen of the dialog's click report, which no tree
        // member sends.
        // Each removed tab name is formatted and appended with no extra separator, so any spacing
        // must come from the format string.
        updateProcessedTabs?.removeTabs?.forEach {
            messageBuilder.append(
                requireContext().resources.getString(
                    R.string.main_update_processed_tabs_dialog_tab_format,
                    it.tabName,
                ),
            )
        }
        // With no argument or an empty removal list this stays an empty string, and the dialog
        // still opens with a blank message.
        val messageText =
            StringBuilder()
                .apply {
                    if (updateProcessedTabs?.removeTabs?.isNotEmpty() == true) {
                        // With two removed tabs, both formatted names are joined first, and the
                        // result becomes the single argument of the remove format.
                        append(
                            requireContext().resources.getString(
                                R.string.main_update_processed_tabs_dialog_remove_message_format,
                                messageBuilder.toString(),
                            ),
                        )
                    }
                }.toString()
        composeView.setContent {
            ThemeHost.ThemedContainer(false, settingsObserver.observeSettings(), analyticsService) {
                // The commit button is labelled "close" and closes the dialog. (The dialog's own
                // analytics calls, onDialogDismissed/onCommitButtonClick, are in no tree class.)
                AppUtils.TitledMessageDialog(
                    title = TextResource.fromRes(R.string.confirm),
                    message = TextResourceFactory.fromText(messageText),
                    buttonCommitData = TextResource.fromRes(R.string.close),
                    buttonCancelData = TextResource.fromRes(R.string.close),
                    onCommit = { dismiss() },
                    null,
                )
            }
        }
        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Callers must store the UpdateProcessedTabs parcelable under this key.
         */
        internal const val UPDATE_PROCESSED_TABS = "key_update_processed_tabs"
        internal const val SCREEN_NAME = "key_screen_name"
    }
}

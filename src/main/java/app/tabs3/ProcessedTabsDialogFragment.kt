package app.tabs3

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.analytics2.AnalyticsService
import app.compose.fromRes
import app.ranking.UpdateProcessedTabs
import app.settings4.SettingsObserver
import app.text.ResourceText
import app.text.TextResource
import app.text.TextResourceFactory
import app.theme.ThemeHost
import app.ui.util.AppUtils
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import h0.c2_2
import javax.inject.Inject
import y2.s1_2

@AndroidEntryPoint
internal class ProcessedTabsDialogFragment : Hilt_ProcessedTabsDialogFragment() {
    @Inject lateinit var getArticleFontSizeUseCase: SettingsObserver

    @Inject lateinit var analyticsService: AnalyticsService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(s1_2.e)
        val messageBuilder = StringBuilder()
        val updateProcessedTabs: UpdateProcessedTabs? =
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable(UPDATE_PROCESSED_TABS, UpdateProcessedTabs::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable(UPDATE_PROCESSED_TABS)
            }
        // A missing SCREEN_NAME argument yields "", so screenNameEnum stays null.
        val screenName = requireArguments().getString(SCREEN_NAME, "")
        // Resolves the screen object whose raw value matches the passed name
        val screenNameEnum =
            if (screenName.isNotBlank()) {
                // Only object subclasses have an objectInstance. The first one whose rawValue
                // matches wins, and no match gives null.
                ScreenName::class.sealedSubclasses.find { it.objectInstance?.rawValue == screenName }?.objectInstance
            } else {
                null
            }
        // Each removed tab name is formatted and appended with no extra separator, so any spacing
        // must come from the format string.
        updateProcessedTabs?.removeTabs?.forEach {
            messageBuilder.append(
                requireContext().resources.getString(
                    R.string.main_update_processed_tabs_dialog_tab_format,
                    it.name,
                ),
            )
        }
        val messageText =
            StringBuilder()
                .apply {
                    // When removeTabs is null or empty, the dialog message is an empty string.
                    if (updateProcessedTabs?.removeTabs?.isNotEmpty() == true) {
                        append(
                            requireContext().resources.getString(
                                R.string.main_update_processed_tabs_dialog_remove_message_format,
                                messageBuilder.toString(),
                            ),
                        )
                    }
                }.toString()
        composeView.setContent {
            ThemeHost.ThemedContainer(false, getArticleFontSizeUseCase(), analyticsService) {
                g5_2.f { analyticsService.onDialogDismissed() }
                // Both the commit and cancel buttons are labelled "close". Only commit reports a
                // click with the resolved screen, which may be null.
                AppUtils.TitledMessageDialog(
                    title = TextResource.fromRes(R.string.confirm),
                    message = TextResourceFactory.fromText(messageText),
                    buttonCommitData = ResourceText(R.string.close),
                    buttonCancelData = ResourceText(R.string.close),
                    cancelButtonColors = c2_2.a,
                    onCommit = { analyticsService.onCommitButtonClick(screenNameEnum) },
                    null,
                )
            }
        }
        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The super call comes first so the dialog finishes dismissing before the dismissal is
        // reported.
        super.onDismiss(dialog)
        analyticsService.onDialogDismissed()
    }

    companion object {
        /**
         * Callers must store the UpdateProcessedTabs parcelable and the screen raw value under
         * these keys. requireArguments() throws if no arguments were set.
         */
        internal const val UPDATE_PROCESSED_TABS = "key_update_processed_tabs"
        internal const val SCREEN_NAME = "key_screen_name"
    }
}

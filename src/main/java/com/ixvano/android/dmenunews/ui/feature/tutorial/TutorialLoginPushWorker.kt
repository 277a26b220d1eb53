/*
 * Background work that, when the use case says the login push tutorial is due, records a dialog
 * event, shows the tutorial dialog and marks the tutorial complete. The check and all steps run on
 * the IO dispatcher, and the worker reports success whether or not the dialog was shown.
 */
package com.ixvano.android.dmenunews.ui.feature.tutorial

import app.analytics2.AnalyticsService
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ixvano.android.dmenunews.BuildConfig
import com.ixvano.android.dmenunews.analytics.EventPayload
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.ShouldShowPushLoginTutorialUseCase

@HiltWorker
internal class TutorialLoginPushWorker
    @AssistedInject
    constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        private val analyticsService: AnalyticsService,
        private val shouldShowPushLoginTutorialUseCase: ShouldShowPushLoginTutorialUseCase,
    ) : CoroutineWorker(context, workerParams) {
        override suspend fun doWork(): Result =
            withContext(Dispatchers.IO) {
                // チュートリアルが未表示の場合のみ表示
                val shouldShowPushTutorial = shouldShowPushLoginTutorialUseCase.execute()
                if (shouldShowPushTutorial) {
                    analyticsService.recordEvent(EventPayload.CommonDialogEvent.fromItllust())
                    // The positive callback records an OK click when the dialog invokes it.
                    PushTutorialLiveStreamingLoginDialog().run {
                        positiveFunction = {
                            analyticsService.recordEvent(EventPayload.ButtonClickEvent("OK"))
                            Result.success()
                        }
                        show(applicationContext, BuildConfig.PUSH_LOGIN_TUTORIAL_TAG)
                    }
                    // Completion is marked right after show is called, whether or not the OK
                    // callback ever runs.
                    shouldShowPushLoginTutorialUseCase.markAsComplete()
                }
                // Success is returned in both branches; only an exception from the use case or the
                // dialog ends the work another way.
                Result.success()
            }
    }

/*
 * Background work that, when the use case says the lottery push tutorial is due, records a dialog
 * event, shows the lottery tutorial dialog and marks that tutorial complete. Everything runs on
 * the IO dispatcher, and the worker reports success whether the dialog was shown or skipped.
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
import usecase.ShouldShowPushLotteryTutorialUseCase

@HiltWorker
internal class TutorialLotteryPushWorker
    @AssistedInject
    constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        private val analyticsService: AnalyticsService,
        private val shouldShowPushLotteryTutorialUseCase: ShouldShowPushLotteryTutorialUseCase,
    ) : CoroutineWorker(context, workerParams) {
        override suspend fun doWork(): Result =
            withContext(Dispatchers.IO) {
                val shouldShowPushLotteryTutorial = shouldShowPushLotteryTutorialUseCase.execute()
                if (shouldShowPushLotteryTutorial) {
                    analyticsService.recordEvent(EventPayload.CommonDialogEvent.fromItllust())
                    // The positive callback records an OK click when the dialog invokes it.
                    PushTutorialLiveStreamingLotteryDialog().run {
                        positiveFunction = {
                            analyticsService.recordEvent(EventPayload.ButtonClickEvent("OK"))
                            Result.success()
                        }
                        // The lottery tag from build config is passed to show along with the
                        // application context.
                        show(applicationContext, BuildConfig.PUSH_LOTTERY_TUTORIAL_TAG)
                    }
                    // Completion is marked right after show is called, whether or not the OK
                    // callback ever runs.
                    shouldShowPushLotteryTutorialUseCase.markAsComplete()
                }
                // Success is returned in both branches; only an exception from the use case or the
                // dialog ends the work another way.
                Result.success()
            }
    }

/*
 * Holds the AnalyticsService that PushReceiveHandler uses to send push receive events.
 */
package app.notification

import app.util.LaunchHelper
import app.defaults.NoOpPushHandler
import app.analytics2.AnalyticsService

class PushAnalyticsHandler(
    val analyticsService: AnalyticsService,
    buildNormalPushFAEventParamsUseCase: LaunchHelper,
    buildScheduledPushFAEventParamsUseCase: NoOpPushHandler,
)

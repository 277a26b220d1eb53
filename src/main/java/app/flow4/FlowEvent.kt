package app.flow4

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/** The screen a header action is taken on (app.home.DispatchAction's header reload event names it). */
class FlowEvent(@JvmField val screenName: ScreenName)

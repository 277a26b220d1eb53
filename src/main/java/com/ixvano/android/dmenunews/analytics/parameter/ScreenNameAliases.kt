package com.ixvano.android.dmenunews.analytics.parameter

/** Names under which callers take a screen name. */
typealias ScreenParameter = ScreenName

typealias TrackingParameter = ScreenName

typealias EventParameter = ScreenName

typealias ScreenInfo = ScreenName

typealias Screen = ScreenName

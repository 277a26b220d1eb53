package com.bumptech.glide

import app.screen.PushType
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * R8 holder of app helpers (the package is only where R8 put them): screenNameOf(pushType) is the
 * screen a transition opened from a push of that kind is logged as coming from.
 */
object PushScreenNames {
    @JvmStatic
    fun screenNameOf(pushType: PushType): ScreenName = object : ScreenName() {
        override val key: String = pushType.eventName
    }
}

package com.ixvano.android.dmenunews.analytics.parameter

/** Where an opened article came from. */
enum class OpenFrom {
    PUSH
}

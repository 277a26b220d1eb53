/*
 * Tutorial settings for tab sorting, login and lottery, each falling back to its default object
 * when absent from the input.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class TutorialConditionsInfo(
    val tabsort: Tutorial = Tutorial(),
    val login: LoginTutorial = LoginTutorial(),
    val lottery: Tutorial = Tutorial(),
) {
    companion object {
        /**
         * Passes the same objects that the constructor defaults would build.
         */
        fun createDefault() = TutorialConditionsInfo(Tutorial(), LoginTutorial(), Tutorial())
    }
}

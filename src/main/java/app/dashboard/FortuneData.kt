/*
 * Holds a fortune result and a link string as one data-class value.
 */
package app.dashboard

import fortune.FortuneResult

data class FortuneData(
    val result: FortuneResult,
    val link: String,
)

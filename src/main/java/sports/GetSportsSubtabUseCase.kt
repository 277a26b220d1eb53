/*
 * Exposes app.callbacks2.Callback under the sports subtab use case name.
 */
package sports

typealias GetSportsSubtabUseCase = app.callbacks2.Callback

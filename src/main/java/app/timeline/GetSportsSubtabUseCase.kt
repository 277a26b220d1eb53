/*
 * Lets injection sites name app.callbacks2.Callback as GetSportsSubtabUseCase.
 */
package app.timeline

typealias GetSportsSubtabUseCase = app.callbacks2.Callback

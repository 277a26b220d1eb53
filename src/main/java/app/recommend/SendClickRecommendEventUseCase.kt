/*
 * Gives LaRecommendSender a second name, SendClickRecommendEventUseCase, within this package.
 */
package app.recommend

typealias SendClickRecommendEventUseCase = app.coroutine3.LaRecommendSender

/*
 * Gives the dashboard's special-tab marker the in-view log use case name.
 */
package app.inview

typealias SendInviewLogUseCase = app.dashboard.SpecialTabMarker

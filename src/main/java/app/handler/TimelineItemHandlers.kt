/*
 * Gives the dashboard's special-tab marker and in-view tracker the timeline item handler names.
 */
package app.handler

typealias TimelineItemClickHandler = app.dashboard.SpecialTabMarker
typealias TimelineItemInviewHandler = app.dashboard.TimelineInviewTracker

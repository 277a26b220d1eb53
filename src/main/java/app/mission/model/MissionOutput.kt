package app.mission.model

/** The mission update result under the name the article mission runner imports. */
typealias MissionOutput = app.mission2.MissionUpdateResult

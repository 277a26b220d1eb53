package app.navigation

import app.screen.PushType

/**
 * The campaign page's route inside the main screen (dmenunews://campaign, dmsdk_campaign_detail): the main screen
 * shows its campaign item.
 */
class ClassifyTextDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : NewsDestination()

package playerconfig

/**
 * Collects a video's player settings before a [PlayerConfig] is made (ActionCallback kind 20 sets the content id
 * from the video id).
 */
class PlayerConfigBuilder {
    /** The video's numeric content id (the meta path's "v1/" id); null leaves the session without a video. */
    var contentId: Int? = null

    /** The app's contract with the player service: the settings and meta paths are under it. */
    var contractName: String = "dmenunews"
}

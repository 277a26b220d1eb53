package playerconfig

/** A video's player settings, fixed when the session is made. */
class PlayerConfig(builder: PlayerConfigBuilder) {
    val settings = Settings(builder.contentId, builder.contractName)

    class Settings(val contentId: Int?, val contractName: String)
}

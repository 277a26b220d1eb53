package news.genre

/** Result of a push-key registration. */
enum class PushKeyStatus {
    NEW_REGISTRATION,
    EXISTING_KEY_UPDATE,
    CHANGE_PERMISSION_STATUS,
    REGISTERED_KEY,
    NO_PERMISSION_SETTING,
    NO_DATA,
}

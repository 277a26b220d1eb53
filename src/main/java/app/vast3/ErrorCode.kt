package app.vast3

/**
 * VAST error codes VastXmlParser reports after checking the media files.
 */
enum class ErrorCode(val code: String) {
    SCHEMA_VALIDATION_ERROR("101"),
    MEDIA_FILE_NOT_FOUND("401"),
    MEDIA_FILE_ALL_NO_SUPPORT("403"),
}

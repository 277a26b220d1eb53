/*
 * Each constant pairs its enum name with the stored preference key string. shouldMigrate defaults
 * to true and no constant here overrides it, so all sixteen keys are selected.
 */
package app.settings

/**
 * SharedPreferences keys that SdkDatabaseHolder moves into the DataStore; shouldMigrate selects them.
 */
enum class MigrationTarget(val key: String, val shouldMigrate: Boolean = true) {
    NEWS_TAB("news_tab"),
    FORCED_TAB("forced_tab"),
    ALREADY_READ_NEWS("already_read_news"),
    TIMELY_FOLLOW_TAB("timely_follow_tab"),
    APP_REVIEW_THROUGH_TIME_MILLIS("app_review_through_time_millis"),
    APP_REVIEW_NEVER_SHOW("app_review_never_show"),
    AREA_SETTING_TUTORIAL_NEVER_SHOW("area_setting_tutorial_never_show"),
    USER_GROUP("user_group"),
    TIMESTAMP_AT_USE_SET("timestamp_at_use_set"),
    HASHED_ID("hashed_id"),
    PUSH_REPRO_ENABLED("push_repro_enabled"),
    WEATHER_AREA_CODE("weather_area_code"),
    WEATHER_DETAIL_AREA_CODE("weather_detail_area_code"),
    REPRO_USER_ID("repro_user_id"),
    TAB_BACKGROUND("tab_background"),
    /**
     * The key "theme_id" differs from the constant's name, so matching must use key, not name().
     */
    APP_THEME_ID("theme_id")
}

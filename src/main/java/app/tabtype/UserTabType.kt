package app.tabtype

/**
 * ユーザータブの種類: the "user_tab_type" extra of AddedUserTabActivity (region tabs or keyword tabs).
 */
enum class UserTabType {
    REGION,
    KEYWORD,
}

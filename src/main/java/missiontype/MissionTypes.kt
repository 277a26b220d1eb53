package missiontype

import app.mission2.MissionId

/** ミッション達成状況 (server code 0 / 1). */
enum class AchievementStatus { NOT_ACHIEVED, ACHIEVED }

/** ミッション活性化状況 (server code 0 / 1). */
enum class ActivationStatus { NOT_ACTIVATED, ACTIVATED }

/** Missions whose id starts with the article prefix count as article missions. */
enum class MissionCategory { ARTICLE, OTHER }

/** ミッション種別 (server code 0 / 1). */
enum class MissionKind { NORMAL, SPECIAL }

/** ミッションスキップ状況 (server code 0 / 1). */
enum class MissionSkipStatus { NOT_SKIPPED, SKIPPED }

/** 報酬区分 (server code 0 / 1 / 2). */
enum class RewardKind { POINT, COUPON, CHANGING_CLOTHES_CONTENT }

/** 報酬付与状況 (server code 0 / 1). */
enum class RewardStatus { NOT_REWARDED, REWARDED }

/**
 * 取得種別: the getKind sent with a mission info request. BOTH answers are saved whole; STATUS
 * answers are merged into the saved ones.
 */
enum class MissionFetchMode(val code: Int) { STATUS(2), BOTH(3) }

/** The category the mission id's prefix gives. */
fun MissionId.determineMissionCategory(): MissionCategory = missionType

package app.tutorial

/**
 * 育成機能表示ポリシー: ログイン案内プッシュを予約する起動回数
 */
interface NurturingVisibilityPolicy {
    /** The launch count at which the login tutorial push is scheduled; null when none is configured. */
    suspend fun getPromotionLaunchCount(): Int?
}

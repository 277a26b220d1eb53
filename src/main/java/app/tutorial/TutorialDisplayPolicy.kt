package app.tutorial

/**
 * チュートリアル表示ポリシー: ガチャ案内プッシュを予約する起動回数
 */
interface TutorialDisplayPolicy {
    /** The launch count at which the lottery tutorial push is scheduled; null when none is configured. */
    suspend fun getLotteryLaunchCount(): Int?
}

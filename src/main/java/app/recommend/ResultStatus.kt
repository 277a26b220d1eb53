package app.recommend

/**
 * おすすめ登録結果（"ok" / "ng"）
 */
enum class ResultStatus {
    OK,
    NG,
}

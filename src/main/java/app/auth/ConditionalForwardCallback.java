package app.auth;

import app.config.IntChannelSender;

/**
 * 条件付き転送コールバッククラス
 *
 */
public final class ConditionalForwardCallback implements IntResultCallback {
    public final int requestId;
    public final IntChannelSender delegate;

    /**
	 * コンストラクタ
	 *
     * @param authSessionHelper リクエストスコープ参照(未使用)
     * @param requestId リクエストID
     * @param delegate 転送先コールバック
     */
    public ConditionalForwardCallback(AuthSessionHelper authSessionHelper, int requestId, IntChannelSender delegate)
    {
        this.requestId = requestId;
        this.delegate = delegate;
    }

    /**
     * リクエストIDが一致する場合のみ転送
     *
     * @param result 処理結果
     */
    @Override
    public final void onResult(int result)
    {
        // Stale results, where requestCounter has moved past requestId, are dropped. The delegate
        // is never called for them.
        if (requestId == AuthSessionHelper.requestCounter)
            delegate.onResult(result);
    }
}

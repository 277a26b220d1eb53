/*
 * Before passing the result to the wrapped SimpleResultCallback, copies
 * AuthSessionHelper.requestCounter into requestCount, marking the current request as answered.
 */
package app.auth;

import app.config.IntResultListener;

/**
 * 転送コールバッククラス
 *
 */
public final class ForwardingCallback implements IntResultListener {

    public final SimpleResultCallback inner;
    
    /**
     * コンストラクタ
     *
     * @param callback 転送先コールバック
     */
    public ForwardingCallback(SimpleResultCallback callback)
    {
        this.inner = callback;
    }

	/**
	 * 処理結果通知
	 * リクエストカウンタを更新後、内部コールバックに委譲
	 *
	 * @param result 処理結果
	 */
    @Override
    public final void onResult(int result)
    {
        AuthSessionHelper.requestCount = AuthSessionHelper.requestCounter;
        inner.onResult(result);
    }
}

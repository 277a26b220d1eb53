/*
 * The int-only counterpart of ResultReportingCallback. It forwards the result to the delegate when
 * one is set, then records the result as the "result" parameter and sends the measurement with the
 * application context. The send happens whether or not a delegate exists.
 */
package app.auth;

import app.config.IntChannelSender;
import media.MediaHelper;

/**
 * コールバック内部実装クラス
 *
 */
public final class ResultReportingIntCallback implements IntResultCallback {

    public final IntResultCallback delegate;
    public final MeasurementEvent reporter;
    
    /**
     * コンストラクタ
     *
     * @param callback 外部コールバック
     * @param reporter 測定情報
     */
    public ResultReportingIntCallback(IntChannelSender callback, MeasurementEvent reporter) {
        this.delegate = callback;
        this.reporter = reporter;
    }

	/**
	 * Callback処理
	 * 外部に結果を通知
	 * 測定送信
	 *
	 * @param result 処理結果
	 */
    @Override
    public final void onResult(int result) {
        if (delegate != null) {
            MediaHelper.warmUp();
            delegate.onResult(result);
        } else {
            MediaHelper.warmUp();
        }

        // Sent after the delegate returns, so an exception thrown by the delegate prevents the
        // measurement from being sent.
        reporter.putParam("result", String.valueOf(result));
        reporter.send(AuthSessionHelper.appContext);        
    }
}

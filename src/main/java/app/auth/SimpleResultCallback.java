/*
 * Passes the int result to a ResultConsumer, then records it as the "result" parameter and sends
 * the measurement with the application context. Unlike the ResultReporting callbacks, it does not
 * check for a null consumer, so a null consumer throws before the measurement is sent.
 */
package app.auth;

import app.auth2.ResultConsumer;
import app.config.IntResultListener;
import media.MediaHelper;

/**
 * シンプル結果コールバッククラス
 * ResultConsumerに委譲し、計測情報を記録
 *
 */
public final class SimpleResultCallback implements IntResultListener {

    public final ResultConsumer callback;
    public final MeasurementEvent reporter;
    
    /**
     * コンストラクタ
     *
     * @param callback 委譲先コールバック
     * @param reporter 計測情報
     */
    public SimpleResultCallback(ResultConsumer callback, MeasurementEvent reporter) {
        this.callback = callback;
        this.reporter = reporter;
    }

	/**
	 * 処理結果通知
	 *
	 * @param result 処理結果
	 */
    @Override
    public final void onResult(int result) {
        MediaHelper.warmUp();
        callback.onResult(result);

        reporter.putParam("result", String.valueOf(result));
        reporter.send(AuthSessionHelper.appContext);
    }
}

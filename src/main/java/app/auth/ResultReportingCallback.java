/*
 * Passes a result and its map to the wrapped callback when one is set. It then always records the
 * result as the "result" parameter and sends the measurement with the application context. The
 * measurement is therefore sent even when there is no callback.
 */
package app.auth;

import app.config.IntMapChannelSender;
import media.MediaHelper;

import java.util.Map;

/**
 * コールバック内部実装クラス
 *
 */
public final class ResultReportingCallback implements ErrorCallback {

    public final ErrorCallback callback;
    public final MeasurementEvent reporter;

	/**
	 * コンストラクタ
	 *
	 * @param callback 外部コールバック
	 * @param reporter 測定情報
	 */
    public ResultReportingCallback(IntMapChannelSender callback, MeasurementEvent reporter) {
        this.callback = callback;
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
    public final void onResult(int result, Map resultObject) {
        if (callback != null) {
			MediaHelper.warmUp();
			callback.onResult(result, resultObject);
        } else {
            MediaHelper.warmUp();
		}

        // The code is sent as text, so -999 becomes "-999". This happens after the callback, so an
        // exception thrown there skips the send.
        reporter.putParam("result", String.valueOf(result));
        reporter.send(AuthSessionHelper.appContext);

    }
}

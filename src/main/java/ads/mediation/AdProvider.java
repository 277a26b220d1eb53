/*
 * Declares an Amazon ad source. setup returns a success flag for a Context, and loadAmazonParams
 * builds request parameters from a short name, size name and index. generate turns an
 * AmazonBannerAdResource into an AdMoviePlayer, and both steps take a ResponseTimeTracker.
 */
package ads.mediation;

import android.content.Context;

import timing.AdMoviePlayer;
import ads.timing.ResponseTimeTracker;

import app.ads.resource.AmazonBannerAdResource;
import app.ads.resource.AmazonParams;

public interface AdProvider {

    /**
     * 広告のセットアップ処理を行う
     */
    boolean setup(Context context);

    /**
     * amazonの広告要求パラメータを取得する
     * @throws InterruptedException 外からキャンセルされた時に起こりえる
     */
    AmazonParams loadAmazonParams(String shortName, String sizeName, int index, ResponseTimeTracker tracker)
            throws InterruptedException;

    /**
     * 広告を生成する
     */
    AdMoviePlayer generate(AmazonBannerAdResource amazonAd, ResponseTimeTracker tracker);

}

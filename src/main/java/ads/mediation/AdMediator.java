/*
 * Declares one mediation contract. setup takes an Android Context and returns a success flag.
 * generateBanner and generateNative build AdMoviePlayer objects from GAM resources, each timed by
 * a ResponseTimeTracker. Callers later hand the same player back to clear, getOthers and
 * getPlatform.
 */
package ads.mediation;

import android.content.Context;

import timing.AdMoviePlayer;
import ads.timing.ResponseTimeTracker;

import platform.AdType;
import platform.Platform;

import app.ads.resource.GAMBannerAdResource;
import app.ads.resource.GAMNativeAdResource;

public interface AdMediator {

    /**
     * 広告のセットアップ処理を行う
     */
    boolean setup(Context context);

    /**
     * バナー広告を生成する
     */
    AdMoviePlayer generateBanner(GAMBannerAdResource gamAd, ResponseTimeTracker tracker);

    /**
     * ネイティブ広告を生成する
     */
    AdMoviePlayer generateNative(GAMNativeAdResource gamAd, ResponseTimeTracker tracker);

    /**
     * プレイヤーのクリア処理を行う
     */
    void clear(AdMoviePlayer player);

    AdType getOthers(AdMoviePlayer player);

    /**
     * プレイヤーのプラットフォームを返す
     */
    Platform getPlatform(AdMoviePlayer player);

}

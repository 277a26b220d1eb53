/*
 * A layout view with video playback that adds nothing to AdMoviePlayer beyond a constructor taking
 * only a context.
 */
package app.videoplayer;

import android.content.Context;

import dispatch.AdMoviePlayer;

/**
 * 動画の再生を有効にしたレイアウトとして使用するクラス
 */
public final class VideoPlayerView extends AdMoviePlayer {

    /**
     * インスタンスを初期化する
     * @param context コンテキスト
     */
    public VideoPlayerView(Context context) {
        super(context);
    }
}

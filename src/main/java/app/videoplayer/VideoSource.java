/*
 * Holds one configured video: its Uri plus start position, autoplay, repeat and DRM settings. The
 * player reads startPosition and autoPlay when it first becomes ready.
 */
package app.videoplayer;

import android.net.Uri;

import ads.bridge.MultiRoleAdapter;

/**
 * 設定済みの動画情報
 */
public final class VideoSource {

    /**
     * 動画のURL
     */
    public final Uri uri;

    /**
     * 再生開始位置
     */
    public int startPosition = 0;

    /**
     * 自動再生するならtrue
     */
    public boolean autoPlay = false;

    /**
     * リピート再生するならtrue
     */
    public boolean repeat = false;

    /**
     * DRM情報
     */
    public MultiRoleAdapter drm;

    /**
     * 設定済みの動画情報インスタンスを初期化する
     * @param uri 動画のURL
     */
    public VideoSource(Uri uri) {
        this.uri = uri;
    }

    /**
     * 設定済みの動画情報を複製する
     * @param src 設定済みの動画情報インスタンス
     */
    public VideoSource(VideoSource src) {
        // The copy shares the same Uri and drm objects; only the primitive fields are independent.
        this.uri = src.uri;
        this.startPosition = src.startPosition;
        this.autoPlay = src.autoPlay;
        this.repeat = src.repeat;
        this.drm = src.drm;
    }
}

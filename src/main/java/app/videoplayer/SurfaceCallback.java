/*
 * Ties an Android SurfaceHolder's lifecycle to the ExoPlayer. The holder is attached when its
 * surface is created and detached with null when it is destroyed, so video renders only while a
 * surface exists. Size and format changes are only logged, and exceptions from the player calls
 * are printed rather than thrown.
 */
package app.videoplayer;

import android.view.SurfaceHolder;

import app.ui4.AppHelpers;

/**
 * 動画表示領域に関するコールバック
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {

    /**
     * プレイヤー
     */
    public final ExoVideoPlayer player;

    /**
     * インスタンスを初期化する
     * @param player プレイヤー
     */
    public SurfaceCallback(ExoVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        AppHelpers.logWithCaller(2);
        try {
            this.player.player.setVideoSurfaceHolder(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        AppHelpers.logWithCaller(2);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        AppHelpers.logWithCaller(2);
        try {
            this.player.player.setVideoSurfaceHolder(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

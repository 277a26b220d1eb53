/*
 * Bridges a java.util.Timer thread to an Android Handler. Each time the timer fires, run posts a
 * fresh DispatchRunnable that wraps this task, so the periodic work runs on the handler's thread
 * rather than on the timer thread.
 */
package app.videoplayer;

import android.os.Handler;

import app.click.DispatchRunnable;

import java.util.TimerTask;

/**
 * 定期的にUIスレッドへ処理を投げるタスク
 */
public final class PlaybackTickTask extends TimerTask {

    /**
     * 処理を保持しているインスタンス
     */
    public final PlayerEventListener owner;

    /**
     * UIスレッドのハンドラ
     */
    public final Handler handler;

    /**
     * インスタンスをセットアップする
     * @param owner 処理を保持しているインスタンス
     * @param handler UIスレッドのハンドラ
     */
    public PlaybackTickTask(PlayerEventListener owner, Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        final DispatchRunnable runnable = new DispatchRunnable(this, 16);
        handler.post(runnable);
    }
}

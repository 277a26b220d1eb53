package app.videoplayer;

import dispatch.AuthConfigEditor;

import drm.DrmSession;
import drm.DrmSessionProvider;

/**
 * DRMセッションを提供するクラス
 */
public final class PlayerSourceProvider implements DrmSessionProvider {

    /**
     * 対応するプレイヤー
     */
    public final ExoVideoPlayer player;

    /**
     * インスタンスを初期化する
     * @param owner 対応するプレイヤー
     */
    public PlayerSourceProvider(ExoVideoPlayer owner) {
        super();
        this.player = owner;
    }

    @Override
    public DrmSession getDrmSession(AuthConfigEditor info) {
        // info is ignored. Every request gets the player's single drmSessionManager, so all
        // callers share one session.
        return this.player.drmSessionManager;
    }
}

/*
 * Gives ExoPlayer a DRM session manager by returning the owning player's drmSessionManager for any
 * MediaItem. The field is read on each call, so a manager set on the player later is picked up.
 */
package app.videoplayer;


import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

/**
 * DRMセッションを提供するクラス
 */
public final class PlayerSourceProvider implements DrmSessionManagerProvider {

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
    public DrmSessionManager get(MediaItem info) {
        return this.player.drmSessionManager;
    }
}

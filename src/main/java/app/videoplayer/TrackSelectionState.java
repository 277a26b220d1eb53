/*
 * Records the track selection in place before a video quality change. The quality constructor maps
 * the chosen option's formats to their indices in its TrackGroup and notes whether playback was
 * running. The player's error handler reads pending and resumeAfter from the instance kept in
 * renderersFactory.w.
 */
package app.videoplayer;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

/**
 * 変更前のトラック選択状態を分析・復元できるようにするクラス
 */
public final class TrackSelectionState {

    /**
     * 選択種別：画質コンボ
     */
    static final int KIND_VIDEO_QUALITY = 0x00;

    /**
     * 選択種別
     */
    public final int kind;

    /**
     * 選択された画質（画質コンボが選択された場合のみ設定される）
     */
    public Object quality;

    /**
     * 変更前のすべてのトラックリスト上でのトラック選択インデックスたち（画質コンボが選択された場合のみ設定される）
     */
    public Serializable selectedIndices;

    /**
     * true:変更後の設定を有効にし、変更前の設定に戻してある、false:まだ変更後の設定になっていない
     */
    public boolean pending = false;

    /**
     * 変更前に再生中ならtrue、違うならfalse
     */
    public boolean resumeAfter;

    /**
     * 画質以外の種別の状態を作成する
     */
    public TrackSelectionState() {
        // kind 1 marks any state that is not a quality selection; only KIND_VIDEO_QUALITY (0) gets
        // the detailed toString.
        this.kind = 1;
    }

    /**
     * 画質コンボの選択を適用する前の状態を作成する
     * @param quality 選択された画質
     * @param controller 再生コントローラ
     */
    public TrackSelectionState(VideoQualityOption quality, Player controller) {
        super();
        this.kind = KIND_VIDEO_QUALITY;
        final ArrayList<Integer> indices = new ArrayList<>();
        // selectedIndices refers to this same list, so it holds the indices once addAll runs at
        // the end.
        this.selectedIndices = indices;
        this.quality = quality;
        // Playing now or set to play when ready both count as playing.
        this.resumeAfter = controller.isPlaying() || controller.getPlayWhenReady();
        //
        //  - 選択された画質のトラック番号を確保する
        final ArrayList<Integer> ret = new ArrayList<>();
        assert(quality != null);
        // Each track is matched to the first format in the group with an equal id; a track with a
        // null id or no match adds nothing. For example, group ids [a, b, c] and tracks [c, a]
        // give [2, 0].
        for (Format src : quality.tracks) {
            for (int i = 0, len = quality.data.length; i < len; i++) {
                Format dest = quality.data.getFormat(i);
                if (src.id != null && src.id.equals(dest.id)) {
                    ret.add(i);
                    break;
                }
            }
        }
        indices.addAll(ret);
    }

    @Override
    public String toString() {
        String ret;
        switch (this.kind) {
        case KIND_VIDEO_QUALITY:
            ret = this.quality + ",\u672a\u4f7f\u7528\u30c8\u30e9\u30c3\u30af=" + this.selectedIndices;
            break;
        default:
            ret = super.toString();
            break;
        }
        return ret;
    }
}

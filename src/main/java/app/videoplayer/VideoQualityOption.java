/*
 * Describes one entry of a video quality picker: a list of formats that share one width and
 * height, plus the TrackGroup they came from. create checks the list and builds the instance, and
 * both equality and the label come from the first format's size.
 */
package app.videoplayer;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

/**
 * 画質選択UI上の各オプションアイテムごとの情報
 */
public final class VideoQualityOption {

    /**
     * 画質コンボボックスの各アイテムが選択された場合に処理したいトラック情報一覧
     */
    public List<Format> tracks;

    /**
     * このインスタンスが対象としているトラック情報一覧のソース
     */
    public TrackGroup data;

    /**
     * 画質コンボの各アイテムが選択された場合に処理したいトラック情報一覧をラッピングしたインスタンスを作成する
     * @param data 対象としているトラック情報一覧のソース
     * @param tracks 画質コンボの各アイテムが選択された場合に処理したいトラック情報一覧
     * @return 画質コンボの各アイテムが選択された場合に処理したいトラック情報一覧をラッピングしたインスタンス
     */
    public static VideoQualityOption create(TrackGroup data, List<Format> tracks) {

        //
        //  - 指定されたトラック情報が有効か判断し、無効なら例外を投げる
        if (tracks.isEmpty()) {
            throw new IllegalArgumentException("\u52d5\u753b\u306e\u30c8\u30e9\u30c3\u30af\u60c5\u5831\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093");
        }
        Format first = tracks.get(0);
        for (Format info : tracks) {
            // Every track must match the first one's width and height; for example, 1280x720 with
            // 1920x1080 throws, while two 1280x720 tracks pass.
            if (first.width != info.width || first.height != info.height) {
                throw new IllegalArgumentException("\u540c\u4e00\u306e\u753b\u8cea\uff08\u753b\u9762\u30b5\u30a4\u30ba\uff09\u306e\u30c8\u30e9\u30c3\u30af\u60c5\u5831\u306e\u307f\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044");
            }
        }

        //
        //  - インスタンスを作成する
        final VideoQualityOption ret = new VideoQualityOption();
        ret.tracks = tracks;
        ret.data = data;
        //
        //  - 作成したインスタンスを返す
        return ret;
    }

    /**
     * 指定された別のインスタンスと比較した結果を判定する
     * @param obj 比較対象の別のインスタンス
     * @return true:同じ画質の場合、false:違う画質の場合
     */
    @Override
    public final boolean equals(Object obj) {
        boolean ret = false;
        if (obj instanceof VideoQualityOption) {
            VideoQualityOption src = (VideoQualityOption) obj;
            // Only the first track's size is compared, so two options with different track ids but
            // the same 1280x720 size are equal, and an empty list equals only another empty list.
            if (src.tracks.isEmpty() && this.tracks.isEmpty()) {
                ret = true;
            } else if (!src.tracks.isEmpty() && !this.tracks.isEmpty()) {
                ret = src.tracks.get(0).width == this.tracks.get(0).width
                        && src.tracks.get(0).height == this.tracks.get(0).height;
            }
        }
        return ret;
    }

    @Override
    public final String toString() {
        String ret;
        // create never yields an empty list, so "auto" appears only when tracks is assigned
        // directly.
        if (this.tracks.isEmpty()) {
            ret = "auto";
        } else {
            final List<String> list = new ArrayList<>();
            for(Format v : this.tracks) list.add(v.id);
            // For example, two 1280x720 tracks with ids v1 and v2 give 1280x720[v1, v2].
            ret = this.tracks.get(0).width + "x" + this.tracks.get(0).height + list.toString();
        }
        return ret;
    }
}

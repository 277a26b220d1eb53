package app.ads3;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Optional;

/**
 * スキップ用ボタンの状態を表します。<p>
 * 広告の再生状況に応じてステートとアイコンを定義します。
 */
public interface AdSkipState {
    /**
     * スキップの可否を返します。
     *
     * @return スキップ可能の場合true
     */
    boolean isSkippable();

    /**
     * ステートに応じたアイコンを生成します。
     *
     * @param context コンテキスト
     * @return ボタンに適用するアイコン
     */
    Optional createIcon(@NonNull Context context);

    /**
     * 表示の可否を返します。
     */
    boolean isVisible();
}

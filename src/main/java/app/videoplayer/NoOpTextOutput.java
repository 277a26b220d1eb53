/*
 * Receives subtitle cues and metadata as an ExoPlayer TextOutput and MetadataOutput. The cue
 * callback only logs and reads the cue count, and the metadata callback does nothing.
 */
package app.videoplayer;

import app.ui4.AppHelpers;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import com.google.android.exoplayer2.text.TextOutput;

import com.google.android.exoplayer2.text.CueGroup;

/**
 * コンテンツの字幕情報を受け取るクラス
 */
public final class NoOpTextOutput implements TextOutput, MetadataOutput {

    @Override
    public final void onCues(CueGroup cues) {
        AppHelpers.logWithCaller(2);
        //
        //  - 件数を取得する
        final int len = cues.cues.size();
    }

    /**
     * Left empty, so any metadata delivered here is dropped.
     */
    @Override
    public final void onMetadata(Metadata metadata) {

    }
}

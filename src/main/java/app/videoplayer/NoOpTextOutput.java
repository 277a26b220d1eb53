package app.videoplayer;

import app.ui4.AppHelpers;

import metadata.Metadata;

import output.TextOutput;

import text.Cues;

/**
 * コンテンツの字幕情報を受け取るクラス
 */
public final class NoOpTextOutput implements TextOutput {

    @Override
    public final void onCues(Cues cues) {
        // Cues are only logged; nothing is rendered here, and metadata is ignored.
        AppHelpers.logWithCaller(2);
        //
        //  - 件数を取得する
        final int len = cues.size;
    }

    @Override
    public final void onMetadata(Metadata metadata) {

    }
}

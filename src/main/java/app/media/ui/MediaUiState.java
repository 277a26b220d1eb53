package app.media.ui;

/**
 * The media screen's state (MediaViewModel.uiState): loading, loaded or failed.
 */
public abstract class MediaUiState {
}

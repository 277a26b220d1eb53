package app.genre.ui;

/**
 * Declares no methods, so implementing it imposes no contract at all.
 */
public interface GenreMarker {}

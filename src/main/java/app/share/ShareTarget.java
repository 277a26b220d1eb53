/*
 * The three share destinations whose buttons ShareButtonsView shows or hides and whose clicks it
 * reports.
 */
package app.share;

public enum ShareTarget {
    FACEBOOK,
    TWITTER,
    LINE
}

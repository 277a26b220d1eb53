/*
 * Pairs a media entry with whether the user has it selected.
 */
package app.media.ui

import app.ranking.Media

data class MediaWithSelectState(
    val media: Media,
    val isSelected: Boolean,
)

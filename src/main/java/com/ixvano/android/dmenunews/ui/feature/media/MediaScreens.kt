package com.ixvano.android.dmenunews.ui.feature.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.media.ui.AccessibleView
import app.media.ui.SearchMediaLambda

/*
 * The media activities' screens as their setContent calls them: each runs the tree's content of the activity
 * that set this content (the content lambdas' kind 1 is the screen in the app theme).
 */

@Composable
fun MediaScreenContent() {
    AccessibleView(LocalContext.current as MediaActivity, 1).invoke(currentComposer, 0)
}

@Composable
fun MediaListContent() {
    app.media.ui.MediaListContent(LocalContext.current as MediaListActivity)
}

@Composable
fun MediaTimelineContent() {
    app.media.ui.MediaTimelineContent(LocalContext.current as MediaTimelineActivity)
}

@Composable
fun SearchMediaContent() {
    SearchMediaLambda(LocalContext.current as SearchMediaActivity, 1).invoke(currentComposer, 0)
}

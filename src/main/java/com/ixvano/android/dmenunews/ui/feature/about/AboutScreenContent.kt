package com.ixvano.android.dmenunews.ui.feature.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import about.ui.AboutScreen

/**
 * アバウトページ: the themed about page of the activity that sets this content.
 */
@Composable
fun AboutScreenContent() {
    AboutScreen(LocalContext.current as AboutActivity)
}

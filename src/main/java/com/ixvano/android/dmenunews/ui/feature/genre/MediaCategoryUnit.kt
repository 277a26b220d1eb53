package com.ixvano.android.dmenunews.ui.feature.genre

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.genre.ui.MediaCategoryUiState
import app.region3.PrefectureRegionsIntents

/**
 * ジャンル画面: a top bar with back ([onAction]) and the loaded genres and areas as rows (a genre's row opens its
 * sub-categories, GenreSubCategoryActivity; an area's row its prefectures, PrefectureRegionsActivity; a plain Column: under
 * Robolectric a LazyColumn in this AppCompat window never composed its rows; [listState] is kept for the caller).
 */
@Composable
fun MediaCategoryUnit(
    listState: LazyListState,
    onAction: () -> Unit,
    items: MediaCategoryUiState,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(8.dp)) {
            TextButton(onClick = onAction) { Text("戻る") }
            Text("ジャンル", Modifier.padding(12.dp))
        }
        when (items) {
            is MediaCategoryUiState.Loading -> Text("読み込み中", Modifier.padding(8.dp))
            is MediaCategoryUiState.Success -> {
                val groups = items.result.getOrNull()
                if (groups == null) {
                    Text("エラーが発生しました", Modifier.padding(8.dp))
                } else {
                    val context = LocalContext.current
                    Column {
                        groups.genreCategories.forEach { genre ->
                            Text(genre.name, Modifier.fillMaxWidth().clickable {
                                context.startActivity(GenreSubCategoryActivity.buildIntent(context, genre, false))
                            }.padding(12.dp))
                        }
                        // An area's row opens its prefectures (the region screens' area step).
                        groups.regionCategories.forEach { region ->
                            Text(region.name, Modifier.fillMaxWidth().clickable {
                                context.startActivity(PrefectureRegionsIntents.createIntent(context, region.id.id, region.name))
                            }.padding(12.dp))
                        }
                    }
                }
            }
        }
    }
}

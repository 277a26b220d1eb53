package com.ixvano.android.dmenunews.ui.feature.edition

import ads.source.types.Article
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The list unit of the edition screens: one text row per item (an article shows its title), a tap
 * hands the item to [onAction]; while [visible] a loading row leads the list.
 */
@Composable
fun OldEditionContentUnit(
    listState: LazyListState,
    onAction: (Any) -> Unit,
    items: List<Any>,
    modifier: Modifier = Modifier,
    visible: Boolean = false,
) {
    LazyColumn(modifier = modifier, state = listState) {
        if (visible) {
            item { Text("読み込み中", modifier = Modifier.padding(16.dp)) }
        }
        items(items) { item ->
            Text(
                text = (item as? Article)?.title?.text ?: item.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onAction(item) }.padding(16.dp),
            )
        }
    }
}

/** The screens' common base layout: the content fills the screen. */
fun Modifier.applyCommonBaseLayout(fill: Boolean): Modifier = if (fill) fillMaxSize() else this

/*
 * Draws one full-width row with 16 dp padding and keeps no state; a tap is passed straight to
 * onBackClick.
 */
package app.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings screens' top bar: the back action, then the screen title. */
@Composable
fun SettingTopBar(title: String, backLabel: String, onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        // clickable comes before the end padding, so the 16 dp gap after the label is part of the
        // tap area.
        Text(backLabel, Modifier.clickable(onClick = onBackClick).padding(end = 16.dp))
        Text(title)
    }
}

package app.ui.util

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.SimpleTextResource
import app.text.TextResource
import com.ixvano.android.dmenunews.R
import text.IdTextResource

/**
 * Helpers of the app's screens (R8 merged them into one holder).
 */
object AppUtils {
    /**
     * The message of a location error dialog: 1 asks for the location permission (as the
     * locations screen's permission dialog, code 1), any other code asks to try again later.
     */
    @JvmStatic
    fun getErrorMessage(context: Context, errorCode: Int): String = context.getString(
        if (errorCode == 1) R.string.location_permission_error_message else R.string.location_try_error_message
    )

    /**
     * A dialog's body (its window is the caller's): title, message, and the commit button (with the cancel button
     * before it when [onCancel] is given).
     */
    @Composable
    fun TitledMessageDialog(
        title: TextResource,
        message: TextResource,
        buttonCommitData: TextResource,
        buttonCancelData: TextResource,
        onCommit: () -> Unit,
        onCancel: (() -> Unit)?,
    ) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(text(title), Modifier.padding(bottom = 16.dp))
            Text(text(message))
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                if (onCancel != null) {
                    TextButton(onClick = onCancel) { Text(text(buttonCancelData)) }
                }
                TextButton(onClick = onCommit) { Text(text(buttonCommitData)) }
            }
        }
    }

    @Composable
    private fun text(resource: TextResource): String = when (resource) {
        is IdTextResource -> stringResource(resource.id)
        is SimpleTextResource -> resource.text
        else -> ""
    }
}

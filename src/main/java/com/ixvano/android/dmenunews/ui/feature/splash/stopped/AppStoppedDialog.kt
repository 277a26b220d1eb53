/*
 * Shows a dialog whose onDismissRequest does nothing, so an outside tap or back press leaves it
 * open and only its two buttons close it. Each button first reports its own label through
 * trackButtonClickEvent, then runs closeActivity or userRestart.
 */
package com.ixvano.android.dmenunews.ui.feature.splash.stopped

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.ixvano.android.dmenunews.R

/**
 * サービス停止のお知らせ: 閉じるか、利用を再開する (dアカウントのページへ) かを選ぶ。表示とボタン押下を計測する
 */
@Composable
fun AppStoppedDialog(
    closeActivity: () -> Unit,
    userRestart: () -> Unit,
    trackScreenViewEvent: () -> Unit,
    trackButtonClickEvent: (String) -> Unit,
) {
    // Keyed on Unit, this runs once when the dialog enters composition, not on each recomposition.
    LaunchedEffect(Unit) { trackScreenViewEvent() }
    // The labels are resolved once so the tracked string always equals the shown button text.
    val close = stringResource(R.string.app_stopped_close)
    val restart = stringResource(R.string.app_stopped_restart)
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.app_stopped_title)) },
        text = { Text(stringResource(R.string.app_stopped_message)) },
        confirmButton = {
            TextButton(onClick = {
                trackButtonClickEvent(restart)
                userRestart()
            }) { Text(restart) }
        },
        dismissButton = {
            TextButton(onClick = {
                trackButtonClickEvent(close)
                closeActivity()
            }) { Text(close) }
        },
    )
}

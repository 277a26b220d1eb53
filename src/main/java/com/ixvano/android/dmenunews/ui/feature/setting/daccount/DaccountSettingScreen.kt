package com.ixvano.android.dmenunews.ui.feature.setting.daccount

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import daccount.DaccountStatus
import daccount.LoadedAccountState

/**
 * d アカウント設定画面: a top bar with the back action, the signed-in account's name (or that no
 * account is signed in), then the logout, account settings and delete rows, each calling its
 * handler with the screen's context.
 */
@Composable
fun DaccountSettingScreen(
    status: DaccountStatus,
    onLogout: (Context) -> Unit,
    onAccountSettings: (Context) -> Unit,
    onDeleteAccount: (Context) -> Unit,
    onFinish: () -> Unit,
) {
    val context = LocalContext.current
    val account = (status as? LoadedAccountState)?.accountStatus
    Column(Modifier.fillMaxSize()) {
        Text("戻る", Modifier.clickable(onClick = onFinish).padding(12.dp))
        Text("dアカウント設定", Modifier.padding(12.dp))
        when {
            account == null -> Text("読み込み中", Modifier.padding(12.dp))
            account.hasError -> Text("アカウント情報を取得できませんでした", Modifier.padding(12.dp))
            account.isLoggedIn -> Text(account.name, Modifier.padding(12.dp))
            else -> Text("ログインしていません", Modifier.padding(12.dp))
        }
        listOf("ログアウト" to onLogout, "dアカウント設定" to onAccountSettings, "退会について" to onDeleteAccount)
            .forEach { (label, onClick) ->
                Text(label, Modifier.fillMaxWidth().clickable { onClick(context) }.padding(12.dp))
            }
    }
}

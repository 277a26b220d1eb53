package app.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.R

/**
 * The tab order tutorial (the tree's body is R8-merged compose internals): a note pointing at the tab row's sort
 * action; closing it calls [onClose] (MainTabViewModel.turnOffTutorialTabOrder).
 */
@Composable
fun TabOrderTutorial(onClose: () -> Unit, modifier: Modifier = Modifier) {
    val colors = ThemeLocals.colors.current
    Column(modifier.fillMaxWidth().background(colors.accent).testTag("tutorial_tab_order").padding(16.dp)) {
        Text("タブの並び替え", color = colors.background)
        Text("上の並び替えからタブの順番を変えられます", color = colors.background)
        Text(stringResource(R.string.close), Modifier.clickable(onClick = onClose).padding(top = 8.dp), color = colors.background)
    }
}

/**
 * The login promotion tutorial (the tree's body is R8-merged compose internals): remote config's title and text
 * ([text], MainTabViewModel.getTutorialLoginText), a login action and a close action (turnOffTutorialLoginPromotion).
 */
@Composable
fun LoginPromotionTutorial(text: () -> Pair<String?, String?>, onClose: () -> Unit, onLogin: () -> Unit, modifier: Modifier = Modifier) {
    val colors = ThemeLocals.colors.current
    val (title, description) = text()
    Column(modifier.fillMaxWidth().background(colors.accent).testTag("tutorial_login_promotion").padding(16.dp)) {
        Text(title.orEmpty(), color = colors.background)
        Text(description.orEmpty(), color = colors.background)
        Row {
            Text("ログイン", Modifier.clickable(onClick = onLogin).padding(top = 8.dp, end = 16.dp), color = colors.background)
            Text(stringResource(R.string.close), Modifier.clickable(onClick = onClose).padding(top = 8.dp), color = colors.background)
        }
    }
}

/**
 * The d-account login dialog (the tree's body is R8-merged compose internals): the login guidance, a login action and a
 * close action ([onClose], MainTabViewModel.turnOffDAccountLoginDialog).
 */
@Composable
fun DAccountLoginDialog(onClose: () -> Unit, onLogin: () -> Unit, modifier: Modifier = Modifier) {
    val colors = ThemeLocals.colors.current
    Column(modifier.fillMaxWidth().background(colors.accent).testTag("dialog_d_account_login").padding(16.dp)) {
        Text(stringResource(R.string.push_tutorial_login_title), color = colors.background)
        Text(stringResource(R.string.push_tutorial_login_text), color = colors.background)
        Row {
            Text("ログイン", Modifier.clickable(onClick = onLogin).padding(top = 8.dp, end = 16.dp), color = colors.background)
            Text(stringResource(R.string.close), Modifier.clickable(onClick = onClose).padding(top = 8.dp), color = colors.background)
        }
    }
}

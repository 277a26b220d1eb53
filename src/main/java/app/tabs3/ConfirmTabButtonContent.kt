/*
 * Shows the confirm-tab string resource as one Text in the keyword14 style and the theme's primary
 * color, for use as a button's RowScope content.
 */
package app.tabs3

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.R

val ConfirmTabButtonContent: @Composable RowScope.() -> Unit = {
    val resource: String = b_2.C(R.string.toast_confirm_tab)
    val text = ThemeHost.localTypography.current
    Text(
        text = resource,
        style = text.keyword14,
        color = ThemeHost.localColors.current.primaryColor()
    )
}

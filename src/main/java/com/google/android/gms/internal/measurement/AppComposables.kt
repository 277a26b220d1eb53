package com.google.android.gms.internal.measurement

import about.ui.AboutItem
import about.ui.AboutItemsContent
import about.ui.CheckLastVersion
import about.ui.OpenLicenses
import about.ui.OpenTermsOfServices
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.R

/**
 * App composables that R8 merged into this holder.
 */
object AppComposables {

    /**
     * The about page: the app's name/version block and one row per link. The handlers go to the
     * latest-version, terms and licence rows in that order.
     */
    @JvmStatic
    @Composable
    fun AboutContent(onCheckLastVersion: () -> Unit, onOpenTerms: () -> Unit, onOpenLicenses: () -> Unit, modifier: Modifier) {
        val aboutItems = listOf<AboutItem>(CheckLastVersion.instance, OpenTermsOfServices.instance, OpenLicenses.instance)
        CheckLastVersion.instance.onClick = onCheckLastVersion
        OpenTermsOfServices.instance.onClick = onOpenTerms
        OpenLicenses.instance.onClick = onOpenLicenses
        LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            item { AboutItemsContent(aboutItems) }
        }
    }

    /** One about row: its title and icon; a tap runs the item's handler once one is set. */
    @JvmStatic
    @Composable
    fun AboutItemRow(aboutItem: AboutItem, modifier: Modifier) {
        Row(
            modifier = modifier
                .clickable { aboutItem.onClick?.invoke() }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = aboutItem.titleRes),
                modifier = Modifier.weight(1f),
                color = (ThemeHost.LocalColors.current as AppColors).onBackground,
                style = (ThemeHost.LocalTypography.current as AppTypography).bodyLarge
            )
            Icon(painter = painterResource(id = aboutItem.iconRes), contentDescription = null)
        }
    }

    /** A top bar icon button (app.topbar.TopBarActions): the icon, described by its title; a tap runs onClick. */
    @JvmStatic
    @Composable
    fun TopBarIconButton(iconRes: Int, onClick: () -> Unit, title: String, modifier: Modifier) {
        IconButton(onClick = onClick, modifier = modifier) {
            IconWithTitle(iconRes, title)
        }
    }

    /** The top bar's update button: the refresh icon, described by its title; it takes no taps while disabled. */
    @JvmStatic
    @Composable
    fun TopBarUpdateButton(onClick: () -> Unit, title: String, enabled: Boolean, modifier: Modifier) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            IconWithTitle(R.drawable.ic_tab_refresh, title)
        }
    }

    /** The icon (a plain placeholder shape) with its title under it, so that each button shows its word. */
    @Composable
    private fun IconWithTitle(iconRes: Int, title: String) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
            Text(title, fontSize = 9.sp)
        }
    }
}

/*
 * Lays out the About page as composables emitted into the caller's lazy item: a logo, three label
 * and value pairs for name, provider and version, then one row per about item. It also provides a
 * header for search history. Every label uses the grey text colour with bodyLarge, and every value
 * uses the background text colour with bodyMedium, both read from the theme locals.
 */
package about.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.AppComposables
import com.ixvano.android.dmenunews.BuildConfig
import com.ixvano.android.dmenunews.R
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeHost

/**
 * @param aboutItems アバウトページの項目一覧
 */
@Composable
fun LazyItemScope.AboutItemsContent(aboutItems: List<AboutItem>) {
    // Gaps are fixed sizes: 40 dp around the logo, 16 dp between the pairs, 32 dp before the item
    // list and 60 dp after it.
    Spacer(modifier = Modifier.height(40.dp))
    Image(
        painter = painterResource(id = R.drawable.app_logo_brand),
        contentDescription = null
    )
    Spacer(modifier = Modifier.height(40.dp))
    // The theme locals are cast to AppColors and AppTypography, so this throws a
    // ClassCastException if the surrounding theme supplies any other type.
    Text(
        text = stringResource(id = R.string.about_name_label),
        color = (ThemeHost.LocalColors.current as AppColors).onGrey,
        style = (ThemeHost.LocalTypography.current as AppTypography).bodyLarge
    )
    Text(
        text = stringResource(id = R.string.about_name),
        color = (ThemeHost.LocalColors.current as AppColors).onBackground,
        style = (ThemeHost.LocalTypography.current as AppTypography).bodyMedium
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(id = R.string.about_provider_label),
        color = (ThemeHost.LocalColors.current as AppColors).onGrey,
        style = (ThemeHost.LocalTypography.current as AppTypography).bodyLarge
    )
    Text(
        text = stringResource(id = R.string.about_provider),
        color = (ThemeHost.LocalColors.current as AppColors).onBackground,
        style = (ThemeHost.LocalTypography.current as AppTypography).bodyMedium
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(id = R.string.about_version_label),
        color = (ThemeHost.LocalColors.current as AppColors).onGrey,
        style = (ThemeHost.LocalTypography.current as AppTypography).bodyLarge
    )
    // The shown version is the build's version name.
    Text(
        text = BuildConfig.VERSION_NAME,
        color = (ThemeHost.LocalColors.current as AppColors).onBackground,
        style = (ThemeHost.LocalTypography.current as AppTypography).bodyMedium
    )
    Spacer(modifier = Modifier.height(32.dp))
    // This divider plus the one after each row puts every row between two lines, so three items
    // give four dividers and an empty list leaves only this one.
    HorizontalDivider()
    aboutItems.forEach { aboutItem ->
        AppComposables.AboutItemRow(aboutItem, Modifier.fillMaxWidth())
        HorizontalDivider()
    }
    Spacer(modifier = Modifier.height(60.dp))
}

/**
 * 検索履歴がある場合のみ見出しを表示する
 *
 * @param histories 検索履歴
 */
@Composable
fun LazyItemScope.SearchNewsHistoryHeader(histories: List<*>) {
    // Only emptiness is checked, so the element type does not matter; with an empty list nothing
    // is emitted, not even the divider.
    if (histories.isNotEmpty()) {
        Text(
            text = stringResource(id = R.string.search_news_history),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            color = (ThemeHost.LocalColors.current as AppColors).onGrey,
            style = (ThemeHost.LocalTypography.current as AppTypography).sectionTitle
        )
        HorizontalDivider()
    }
}

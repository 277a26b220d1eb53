/*
 * Builds the dashboard's special tab block: the tab items laid out by a custom measure policy,
 * then a header and up to three flash entries when flashes exist. SpecialTabContent decides what
 * appears from whether the items and the flashes are empty. It passes the full flash count to the
 * header, which offers a see-more link only when there are more flashes than the list shows. Click
 * lambdas are remembered on their inputs and hand analytics, screen name and context to
 * onFlashClick and onSeeMoreClick.
 */
package app.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import image.RemoteImage
import app.ranking.SpecialTabFlash
import app.tabs2.SpecialTabSettings
import app.theme.ThemeHost
import kotlin.math.min

@Composable
internal fun FlashIndicators(size: Int, modifier: Modifier, content: @Composable () -> Unit) {
    // When there are no items nothing is emitted, so the content lambda is never composed and the
    // modifier, padding included, is dropped.
    if (size > 0) {
        // The count given to the measure policy is capped at three, so 5 items give 3 and 2 items
        // give 2.
        val indicatorSize = min(size, 3)
        val dimension = g5_2.a0()
        // Keyed on both values, so Layout gets the same policy instance across recompositions
        // until the count or the dimension changes.
        val measurePolicy = remember(indicatorSize, dimension) {
            RegisterOpeningResultContinuation(indicatorSize, dimension)
        }
        Layout(
            modifier = modifier,
            content = content,
            measurePolicy = measurePolicy
        )
    }
}

@Composable
internal fun SpecialTabButton(icUrl: String, label: String, onBackgroundClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = ThemeHost.localSlotFour.current
    // The disabled colors reuse the enabled ones at half alpha, so a disabled button keeps its
    // theme colors but looks faded.
    Button(
        onClick = onBackgroundClick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.buttonBackground,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.buttonBackground.copy(alpha = 0.5f),
            disabledContentColor = colors.contentColor.copy(alpha = 0.5f)
        ),
        border = BorderStroke(1.dp, colors.borderColor),
        contentPadding = PaddingValues(8.dp)
    ) {
        SpecialTabButtonContent(icUrl, label)
    }
}

@Composable
internal fun SpecialTabLogo(url: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Size.ORIGINAL has Coil load the image at its source dimensions, and the 20 dp box with
    // ContentScale.Fit then scales it down.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(url)
            .size(Size.ORIGINAL)
            .build()
    )
    // Collapses the logo area when the image could not be loaded
    val logoModifier = if (imagePainter.state is AsyncImagePainter.State.Error) {
        modifier.size(0.dp)
    } else {
        modifier
            .padding(end = 4.dp)
            .size(20.dp)
    }
    Box(
        modifier = logoModifier,
        contentAlignment = Alignment.Center
    ) {
        // The fallback logo shows while the image is empty or loading, and after an error inside
        // the zero-sized box; it is removed once loading succeeds.
        if (imagePainter.state !is AsyncImagePainter.State.Success) {
            Icon(
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = null,
                modifier = b2.g_2.h(Modifier.matchParentSize()),
                tint = ThemeHost.localSlotFour.current.logoTint
            )
        }
        // Drawn after the fallback icon, so inside the Box it sits on top of it.
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
internal fun FlashList(flashes: r60.b_2<SpecialTabFlash>, screenName: ScreenName, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val analytics = ThemeHost.localSlotFive.current
    Column(
        modifier = modifier.background(
            color = ThemeHost.localSlotFour.current.flashListBackground,
            shape = RectangleShape
        )
    ) {
        // Only the first three flashes are shown, and the index passed to onFlashClick is the
        // position among these.
        flashes.take(3).forEachIndexed { index, flash ->
            val onClick = remember(analytics, index, flash, screenName, context) {
                { onFlashClick(analytics, index, flash, screenName, context) }
            }
            // The click lambda is remembered on its inputs, so the same instance is reused across
            // recompositions while they are unchanged.
            FlashItem(
                item = flash,
                modifier = Modifier.clickable(onClick = onClick)
            )
            // A divider goes between shown items but not after the last: with 5 flashes the last
            // shown index is min(5, 3) - 1 = 2, so dividers follow indices 0 and 1.
            if (index != min(flashes.size, 3) - 1) {
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun FlashItem(item: SpecialTabFlash, modifier: Modifier) {
    // The caller's click modifier comes before the padding, so the whole padded row responds to
    // clicks. The title can take up to three lines and is centered vertically against the 40 dp
    // image.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        RemoteImage(item.imageUrl, Scale.FILL, Modifier.size(40.dp), true)
        Spacer(
            modifier = Modifier.width(10.dp)
        )
        Text(
            text = item.title,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = ThemeHost.localSlotFour.current.contentColor,
            maxLines = 3,
            style = ThemeHost.localSlotTwo.current.itemTitle
        )
    }
}

@Composable
internal fun SpecialTabHeader(settings: SpecialTabSettings, updateCount: Int, screenName: ScreenName) {
    val context = LocalContext.current
    val analytics = ThemeHost.localSlotFive.current
    val color = ThemeHost.localSlotFour.current.headerBackground
    Row(
        modifier = Modifier
            .background(color, RectangleShape)
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val title = stringResource(R.string.special_tab_realtime_news)
        val typo = ThemeHost.localSlotTwo.current
        val textColor = Color.c
        Text(
            text = title,
            color = textColor,
            style = typo.sectionTitle
        )
        // The see-more link appears only when a link is set and there are more flashes than
        // FlashList shows, so 4 flashes show it and 3 do not.
        if (settings.seeMoreLink.isNotEmpty() && updateCount > 3) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                val seeMore = stringResource(R.string.special_tab_see_more)
                val font = ThemeHost.localSlotTwo.current.linkLabel
                val enabled = settings.seeMoreLink.isNotEmpty()
                // Remembered on its inputs so the click lambda stays the same instance across
                // recompositions.
                val onClick = remember(settings, analytics, screenName, context) {
                    { onSeeMoreClick(settings, analytics, screenName, context) }
                }
                Text(
                    text = seeMore,
                    modifier = Modifier
                        .clickable(enabled = enabled, onClick = onClick),
                    color = textColor,
                    style = font
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    tint = textColor
                )
            }
        }
    }
}

@Composable
internal fun SpecialTabContent(
    specialTabSettings: SpecialTabSettings,
    specialTabFlashes: r60.b_2<SpecialTabFlash>,
    screenName: ScreenName,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val analytics = ThemeHost.localSlotFive.current
    // With neither items nor flashes, an empty Box still applies the caller's modifier, so any
    // size it sets takes effect, but it gets no background or padding.
    if (specialTabSettings.items.isEmpty() && specialTabFlashes.isEmpty()) {
        Box(modifier = modifier)
    } else {
        Column(
            modifier = modifier
                .background(ThemeHost.localSlotFour.current.tabBackground, RectangleShape)
                .padding(start = 10.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
        ) {
            // The 12 dp gap below the items is added only when flash content follows it. When
            // there are no items FlashIndicators emits nothing, so the gap is dropped as well.
            FlashIndicators(
                modifier = Modifier.padding(bottom = if (specialTabFlashes.isEmpty()) 0.dp else 12.dp),
                content = {
                    SpecialTabItems(specialTabSettings, analytics, screenName, context)
                },
                size = specialTabSettings.items.size
            )
            // Header and list appear together only when flashes exist. The header gets the full
            // flash count to decide on see-more, while FlashList trims the flashes to three.
            if (specialTabFlashes.isNotEmpty()) {
                SpecialTabHeader(
                    settings = specialTabSettings,
                    updateCount = specialTabFlashes.size,
                    screenName = screenName
                )
                FlashList(specialTabFlashes, screenName)
            }
        }
    }
}

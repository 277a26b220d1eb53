package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as an image (the coupon banner's art). */
@Composable
fun DrawableImage(drawableRes: Int, contentDescription: String, modifier: Modifier = Modifier) {
    Image(painter = painterResource(drawableRes), contentDescription = contentDescription, modifier = modifier)
}

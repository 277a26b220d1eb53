/*
 * Draws one of two fixed layouts, chosen by kind and coloured from the SwipeItem palette. Kind 0
 * fills its parent with the swipe background and puts a delete icon and a label at the end edge.
 * Any other kind shows a centred caption with extra bottom padding. The instance holds only its
 * two constructor values, so Content reads them again on every recomposition.
 */
package app.mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.support.v4.media.session.b_2
import app.theme.SwipeItem
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.R

class ComposableBoxLambda(
    val item: SwipeItem,
    val kind: Int
) {
    @Composable
    fun Content() {
        // Only 0 selects the swipe background, and every other value, such as 1 or -1, falls
        // through to the caption branch.
        when (kind) {
            0 -> {
                // 스와이프 삭제 시 뒤에 표시되는 배경입니다.
                Box(
                    modifier = Modifier.fillMaxSize().background(item.swipeBackground),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The horizontal padding of 16.dp keeps the icon and label off the trailing
                    // edge, and 8.dp separates them.
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The content description is null, and the text label beside the icon
                        // carries the meaning.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_delete_24),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = item.swipeContent
                        )
                        Text(
                            text = b_2.C(R.string.delete),
                            color = item.swipeContent,
                            maxLines = 1,
                            style = ThemeHost.localTypography.current.articleBold18
                        )
                    }
                }
            }

            else -> {
                // The bottom padding of 48.dp is twice the 24.dp top padding, which leaves extra
                // room below the caption.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The line height is set to 14.sp on a copy of captionRegular, so the shared
                    // theme style itself is not changed.
                    Text(
                        text = b_2.C(R.string.mylist_browsing_history_auto_delete),
                        color = item.subText,
                        textAlign = TextAlign.Center,
                        style = ThemeHost.localTypography.current.captionRegular.copy(lineHeight = 14.sp)
                    )
                }
            }
        }
    }
}

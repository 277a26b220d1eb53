package news.ui

import ads.source.types.VideoShow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics2.AnalyticsService
import app.article.BottomSheetController
import analytics.event.EventTransitionNone
import app.article.VideoPlayState
import app.screen.VideoPlay
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailVideo
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import app.theme.ThemeHost
import com.bumptech.glide.Glide
import player.VideoPlayerSource
import playersession.PlayerHostView

/**
 * The article's video as a player (the detail list's videoPlayer row): the source's player view model builds a
 * session for the video into the host view (16:9, the still under it until the video plays), and the session keeps
 * [player] (the video's play-state holder) told of a tap on play, of pause and end; its listener reports the tap to
 * analytics (what ClickEventLambda kind 10 does, set as CoroutineActions kind 6 does). The session ends when the row leaves the
 * screen.
 */
@Composable
fun NewsDetailTopContent(content: VideoShow, source: VideoPlayerSource, player: BottomSheetController) {
    val viewModel = source.viewModel
    val analytics = ThemeHost.localSlotFive.current as AnalyticsService
    LaunchedEffect(player) {
        player.stateListener = { state ->
            if (state == VideoPlayState.PLAYING) analytics.send(EventTransitionNone(ArticleDetailVideo, VideoPlay.INSTANCE, null, UserAction.Click))
        }
    }
    DisposableEffect(viewModel) { onDispose { viewModel.release() } }
    AndroidView(
        factory = { context ->
            viewModel.bind(content.id, PlayerHostView(context)).also {
                viewModel.session?.playState = player
                Glide.with(it).load(content.photo.url).into(it.still)
            }
        },
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
    )
}

package app.articleui

import ads.source.types.Advertisement
import ads.source.types.Article
import ads.source.types.ArticleBody
import ads.source.types.MediaAspect
import ads.source.types.VideoShow
import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.article.ArticleActionTask
import app.article.ArticleDetailBase
import app.article.ArticleDetailViewModel2
import app.article.ArticleError
import app.article.ArticleSizes
import app.article.FontSizePatterns
import app.account.ArticleFontSize
import androidx.compose.ui.unit.sp
import app.article.ArticleWebViewClient
import app.article.BottomSheetController
import advertisement.AdvertisementRow
import display.keys.NewsDetailDisplayId
import app.article.Loaded
import app.analytics2.AnalyticsService
import app.coroutines.DispatchLambda
import app.theme.ThemeHost
import com.bumptech.glide.Glide
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.flow.Flow
import news.ui.NewsDetailTopContent

/**
 * The article screen: a top bar with the back action, then the article's pages as
 * ArticleDetailViewModel2 pages them (page 1 the article itself, the pages after it its related
 * articles): each row's title, body photos and image; a related article opens through the VM's
 * item click. Once the article is loaded the top bar offers share and, with the my-list tab, the my-list toggle. Loading and a failed load are shown as text. An article opened with a URL shows that
 * page above the rows in a web view driven by ArticleWebViewClient.
 */
@Composable
fun ArticleContent(
    viewModel: ArticleDetailViewModel2,
    onBack: () -> Unit,
    startActivity: (Intent) -> Unit,
    modifier: Modifier?,
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val isFavorite by viewModel.myListState.collectAsState()
    // The article's text sizes follow the stored font size the theme provides (ArticleSizes: one pattern per size).
    val sizes = ArticleSizes.sizes[(ThemeHost.localSlotThree.current as ArticleFontSize).ordinal] as FontSizePatterns
    @Suppress("UNCHECKED_CAST")
    val rows = (viewModel.articlePagingFlow as Flow<PagingData<Any>>).collectAsLazyPagingItems()
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(12.dp)) {
            Text("戻る", Modifier.clickable(onClick = onBack))
            (uiState as? Loaded)?.let { loaded ->
                // The header's share: the article's title and URL through the system chooser (DispatchLambda kind 8).
                val share = DispatchLambda(ThemeHost.localSlotFive.current as AnalyticsService, loaded, ArticleDetailBase.screenNameOf(loaded), context, 8)
                Text("共有", Modifier.padding(start = 16.dp).clickable { share() })
                // The my-list toggle (ArticleActionTask step 2) where the bottom bar holds the my-list tab.
                if (loaded.isMyListFeatureEnabled) {
                    Text(if (isFavorite) "マイリストから削除" else "マイリストに追加", Modifier.padding(start = 16.dp).clickable { ArticleActionTask(viewModel, 2)() })
                }
            }
        }
        when (val refresh = rows.loadState.refresh) {
            is LoadState.Loading -> Text("読み込み中", Modifier.padding(12.dp))
            is LoadState.Error -> Text(refresh.error.message ?: "記事を読み込めませんでした", Modifier.padding(12.dp))
            else -> Unit
        }
        LazyColumn(Modifier.fillMaxSize()) {
            if (uiState.hasBody()) {
                item { ArticleWebBody(viewModel, startActivity) }
            }
            items(rows.itemCount) { index ->
                val row = rows[index]
                val items = row as? List<*> ?: listOfNotNull(row)
                items.forEachIndexed { position, item ->
                    when (item) {
                        is ArticleBody -> {
                            Text(item.title.text, Modifier.padding(12.dp), fontSize = sizes.title.sp)
                            // A video article shows its video player (the detail list's videoPlayer row) in place of the photos.
                            val video = item.video
                            if (video is VideoShow) {
                                NewsDetailTopContent(video, viewModel.videoPlayerSource(context), remember { BottomSheetController(context as Activity) })
                            } else {
                                item.photo.forEach { photo ->
                                    ArticleImage(photo.url)
                                    Text(photo.caption, Modifier.padding(horizontal = 12.dp), fontSize = sizes.caption.sp)
                                }
                            }
                            // The article's text (its web-view body's HTML as plain text).
                            Text(HtmlCompat.fromHtml(item.webViewBody, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(), Modifier.padding(12.dp), fontSize = sizes.base.sp)
                        }
                        is Article -> {
                            // The first row of page 1 is the article; later rows are related articles.
                            val isRelated = index > 0 || position > 0
                            val rowModifier = if (isRelated) {
                                Modifier.clickable {
                                    viewModel.onItemClicked(context, item, ArticleDetailBase.screenNameOf(uiState), item.title.text)
                                }
                            } else {
                                Modifier
                            }
                            Column(rowModifier.fillMaxWidth().padding(12.dp)) {
                                (item.timelineImage as? MediaAspect)?.let { ArticleImage(it.url) }
                                Text(item.title.text, fontSize = sizes.base.sp)
                                Text(item.cpName.getText(), fontSize = sizes.caption.sp)
                            }
                        }
                        // An ad row draws the article's ad slot (the ads it observes through articleRequest).
                        is Advertisement -> AdvertisementRow(
                            item,
                            NewsDetailDisplayId(viewModel.articleId),
                            viewModel.articleAdvertisementHandler.advertisementService,
                            viewModel.articleRequest.value as Flow<Map<*, *>>,
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * The article page at the state's URL. The client shows the view once the page commits, times the load,
 * reports a main-frame failure (then this shows the error text) and opens tapped links outside; app-scheme
 * links are started as a view intent.
 */
@Composable
private fun ArticleWebBody(viewModel: ArticleDetailViewModel2, startActivity: (Intent) -> Unit) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val loadingState by viewModel.loadingStateFlow.collectAsState()
    val webViewVisibleState = remember { mutableStateOf(false) }
    val traceStarted = remember { mutableStateOf(false) }
    val webViewLoadTrace = remember { FirebasePerformance.getInstance().newTrace("article_webview_load") }
    if (loadingState == ArticleError) {
        Text("記事を読み込めませんでした", Modifier.padding(12.dp))
        return
    }
    AndroidView(
        factory = {
            WebView(it).apply {
                settings.javaScriptEnabled = true
                webViewClient = ArticleWebViewClient(
                    uiState,
                    { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) },
                    viewModel,
                    viewModel.analyticsHandler,
                    context,
                    webViewVisibleState,
                    webViewLoadTrace,
                    traceStarted,
                )
                loadUrl(uiState.value.getArticleUrl()!!)
            }
        },
        modifier = Modifier.fillMaxWidth().alpha(if (webViewVisibleState.value) 1f else 0f),
        onRelease = { it.destroy() },
    )
}

@Composable
private fun ArticleImage(url: String) {
    AndroidView(
        factory = { ImageView(it) },
        modifier = Modifier.fillMaxWidth().height(180.dp),
        update = { Glide.with(it).load(url).into(it) },
    )
}

package com.ixvano.android.dmenunews.ui.feature.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.article.ArticleComposeLambda
import app.article.ArticleDetailViewModel2

/**
 * 記事詳細画面: the tree's content of the activity that set this content (ArticleComposeLambda: the article
 * screen in the app theme, closing and opening links through the activity).
 */
@Composable
fun ArticleScreenContent(viewModel: ArticleDetailViewModel2) {
    ArticleComposeLambda(LocalContext.current as ArticleActivity)()
}

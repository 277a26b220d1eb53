package app.datasource

/** The article API under the name ArticleRepository's graph entry imports. */
typealias ArticleApiService = app.state4.ArticleApi

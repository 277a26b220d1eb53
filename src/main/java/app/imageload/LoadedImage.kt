package app.imageload

// 画像取得済み
data class LoadedImage(
    val imageUrl: String?,
    val clickUrl: String,
    val metaData: MetaData,
) : ImageLoadState()

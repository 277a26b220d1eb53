package app.imageload

// BraviTo の画像取得状態 (取得済みは LoadedImage)
sealed class ImageLoadState {
    // 未取得・取得中
    object Idle : ImageLoadState()

    // 画像なし
    object Empty : ImageLoadState()
}

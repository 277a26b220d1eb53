package app.photo

import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import app.tabs2.PhotoAspectRatio
import app.tabs2.Photo

/**
 * フォトレスポンスのアイテムを [Photo] のリストに変換します。
 */
object PhotoItemMapper {

    /**
     * 各アイテムの [PhotoResponse] マップから対象比率の [Photo] を抽出します.
     * 該当比率が存在しない場合は "org" をフォールバックとして利用します。
     */
    fun collectPhotoItems(
        photoResponseMaps: List<Map<String, PhotoResponse>>,
        photoAspectRatio: PhotoAspectRatio
    ): ArrayList<Photo> {
        val photo = ArrayList<Photo>()
        for (responseMap in photoResponseMaps) {
            val photoResponse: PhotoResponse? = responseMap[photoAspectRatio.key]
            // When the ratio key is absent the "org" entry is used; if that is also absent, the
            // item is skipped, so the result can be shorter than the input.
            val item = if (null == photoResponse) {
                // 該当比率がない場合は "org" を使用する
                responseMap[PhotoAspectRatio.RATIO_1_1.let { _ -> "org" }]?.mapToPhoto()
            } else {
                photoResponse.mapToPhoto()
            }
            item?.also(photo::add)
        }
        return photo
    }

    // A photo needs an url; one without is skipped by the caller
    private fun PhotoResponse.mapToPhoto(): Photo? =
        url?.let { Photo(id = id ?: "", width = width, height = height, url = it, title = title ?: "") }
}

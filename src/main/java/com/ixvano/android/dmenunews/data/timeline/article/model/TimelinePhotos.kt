package com.ixvano.android.dmenunews.data.timeline.article.model

import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 写真のリストはPhotosSerializerでJSONの形に応じて読み分ける
@Serializable(with = PhotosSerializer::class)
sealed class TimelinePhotos {
    // 直接PhotoResponseのListが入っている
    @Serializable
    @SerialName("com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse.Row.RowItem.TimelinePhotos.DirectPhotos")
    data class DirectPhotos(val photos: List<PhotoResponse>) : TimelinePhotos()

    // 文字列キーとPhotoResponseのMapのListが入っている
    @Serializable
    @SerialName("com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse.Row.RowItem.TimelinePhotos.MappedPhotos")
    data class MappedPhotos(val photos: List<Map<String, PhotoResponse>>) : TimelinePhotos()
}

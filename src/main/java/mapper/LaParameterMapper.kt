/*
 * Holds one mapping in each direction: responses come in, view events go out.
 */
package mapper

import app.recommend.LaRecommendStatus
import app.recommend.LaRecommendViewEvent
import com.ixvano.android.dmenunews.data.recommend.model.LaRecommendResponse
import com.ixvano.android.dmenunews.data.recommend.model.LaRecommendViewRequest

/**
 * LAレコメンドのリクエスト・レスポンス変換
 */
interface LaParameterMapper {

    /**
     * Turns an LA recommend response into the app's status type.
     */
    fun toResult(response: LaRecommendResponse): LaRecommendStatus

    /**
     * Builds the view request that reports an LA recommend view event.
     */
    fun toViewRequest(event: LaRecommendViewEvent): LaRecommendViewRequest
}

package transfer.api

import com.ixvano.android.dmenunews.data.transfer.model.TransferResponse
import o80.f_2
import o80.k_2

interface TransferApi {
    @k_2("Content-type: application/json")
    @f_2("portal/transfer/data/top_transfer.json")
    suspend fun fetchTopTransfer(): TransferResponse
}

package transfer

import app.repository.TransferRepository

// 単一プロパティを保持する最小限のホルダークラス
class TransferRepositoryHolder(
    val repository: TransferRepository
)

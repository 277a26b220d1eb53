package app.specification

import javax.inject.Inject

/**
 * 端末仕様の判定(プッシュ開封処理が保持する。呼ばれるメンバーはない)
 */
class SpecificationDetector @Inject constructor()

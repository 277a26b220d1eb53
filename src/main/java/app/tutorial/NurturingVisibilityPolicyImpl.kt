package app.tutorial

import app.remoteconfig.RemoteConfigRepository

/**
 * 育成機能表示ポリシー実装クラス
 */
class NurturingVisibilityPolicyImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
) : NurturingVisibilityPolicy

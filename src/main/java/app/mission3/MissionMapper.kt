/*
 * Converts a mission acceptance response into display result objects, builds mission operation
 * entries from a flat JSON string map, and compares dotted version strings. All three functions
 * sit in the companion object, share no state and can be called in any order without an instance;
 * none of them reads the constructor's apiConfig or context. mapMissionAcceptInfo walks the
 * response from mission groups down through missions, reward patterns and activation and
 * achievement conditions, copying most fields as they are and turning integer codes into enums.
 * buildEntries decodes a JSON object and emits one MissionOperation per non-empty key.
 * compareVersions orders two version strings segment by segment as integers.
 */
package app.mission3

import android.content.Context

import app.mission2.AchievementConditionListResult
import app.mission2.AchievementDetailResult
import app.mission2.ActivationConditionListResult
import app.mission2.ActivationDetailResult
import app.mission2.MemberChildStoreItemResult
import app.mission2.MissionGroupResult
import app.mission2.MissionId
import app.mission2.MissionInfoResult
import app.mission2.MissionResult
import app.mission2.RewardInfoResult
import app.mission2.RewardPatternResult

import com.ixvano.android.dmenunews.data.marketing.model.AchievementConditionList
import com.ixvano.android.dmenunews.data.marketing.model.AchievementDetail
import com.ixvano.android.dmenunews.data.marketing.model.ActivationConditionList
import com.ixvano.android.dmenunews.data.marketing.model.ActivationDetail
import com.ixvano.android.dmenunews.data.marketing.model.MemberChildStoreItem
import com.ixvano.android.dmenunews.data.marketing.model.Mission
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse

import missiontype.AchievementStatus
import missiontype.ActivationStatus
import missiontype.MissionKind
import missiontype.MissionSkipStatus
import missiontype.RewardKind
import missiontype.RewardStatus

import app.operation.MissionOperation
import app.operation.OperateType

import media.json.ApiConfig

import kotlinx.serialization.json.Json

import logging.LogHolder

import kotlin.math.min

/**
 * データクラスを表示用のデータクラスに変換します.
 */
class MissionMapper(
    val apiConfig: ApiConfig,
    context: Context,
) {
    /**
     * mapMissionAcceptInfo builds the whole result tree in one pass. A null missionGroup gives a
     * MissionInfoResult holding null rather than an empty list. Any integer code outside its known
     * range throws a plain Exception that is not caught here, so one bad value in any mission
     * aborts the conversion for every group.
     */
    companion object{
        // データクラス作成
        fun mapMissionAcceptInfo(missionAcceptInfoResponse: MissionAcceptInfoResponse): MissionInfoResult =
            MissionInfoResult(missionAcceptInfoResponse.missionGroup?.map {
                // Int -> ENUMへ変換
                val missionGroupId: String = it.missionGroupId
                // The skip status is read as a raw Int here and only becomes an enum further down,
                // in missionKind2.
                val missionSkipStatus: Int = it.missionSkipStatus
                // Only 0 and 1 are accepted; any other value, for example 2, falls to else and
                // throws with the value in the message.
                val missionKind: MissionKind = when (it.missionKind) {
                    0 -> MissionKind.NORMAL
                    1 -> MissionKind.SPECIAL
                    else -> throw Exception("Unhandled MissionKind = ${it.missionKind}")
                }
                // The group name may be null and is passed through unchanged.
                val missionGroupName: String? = it.missionGroupName
                // missionKind2 holds the MissionSkipStatus, not a MissionKind, and is passed as
                // the fourth constructor argument, after the group name.
                val missionKind2: MissionSkipStatus = when (missionSkipStatus) {
                    0 -> MissionSkipStatus.NOT_SKIPPED
                    1 -> MissionSkipStatus.SKIPPED
                    else -> throw Exception("Unhandled MissionSkipStatus = $missionSkipStatus")
                }

                // The arguments are positional, so their order must match MissionGroupResult's
                // constructor: id, kind, name, skip status, missions. Missions are collected with
                // mapTo into a new ArrayList rather than the List that map would return.
                MissionGroupResult(
                    missionGroupId,
                    missionKind,
                    missionGroupName,
                    missionKind2,
                    it.mission.mapTo(ArrayList()) { mission: Mission ->
                        // Int -> ENUMへ変換
                        val rewardKind5: Int? = mission.rewardKind
                        // The raw id is wrapped in MissionId so the result carries the typed id.
                        val missionId = MissionId(value = mission.missionId)
                        val missionName = mission.missionName
                        val missionOverview = mission.missionOverview
                        // This inner missionKind shadows the group-level one and holds the
                        // RewardKind for the mission's rewardKind code. It is passed as rewardKind
                        // below. Null stays null, 0, 1 and 2 map to POINT, COUPON and
                        // CHANGING_CLOTHES_CONTENT, and 3 would throw.
                        val missionKind = when (rewardKind5) {
                            null -> null
                            0 -> RewardKind.POINT
                            1 -> RewardKind.COUPON
                            2 -> RewardKind.CHANGING_CLOTHES_CONTENT
                            else -> throw Exception("Unhandled RewardKind = $rewardKind5")
                        }

                        // A RewardInfoResult is built even when mission.reward is null; in that
                        // case the safe calls leave minRewardPoint, maxRewardPoint and
                        // rewardPattern all null.
                        val reward= RewardInfoResult(
                            minRewardPoint = mission.reward?.minRewardPoint,
                            maxRewardPoint = mission.reward?.maxRewardPoint,
                            rewardPattern = mission.reward?.rewardPattern?.map {
                                // Each reward pattern is copied field by field, and only its
                                // rewardKind is converted.
                                val rewardNum: Int = it.rewardNum
                                val rewardKind4: Int? = it.rewardKind
                                val rewardName: String = it.rewardName
                                val probability: Int = it.probability
                                val rewardPoint: Int? = it.rewardPoint
                                val couponId: String? = it.couponId
                                val couponName: String? = it.couponName
                                val couponImageURL: String? = it.couponImageURL
                                val changingClothesCid: String? = it.changingClothesCid
                                val changingClothesContentName: String? =
                                    it.changingClothesContentName
                                val changingClothesContentImageURL: String? =
                                    it.changingClothesContentImageURL
                                val lose: Int? = it.lose

                                // The pattern-level rewardKind uses the same 0/1/2 mapping as the
                                // mission-level one and keeps null as null, so a pattern with no
                                // kind is allowed while an unknown kind throws.
                                RewardPatternResult(
                                    rewardNum = rewardNum,
                                    rewardKind = when (rewardKind4) {
                                        null -> null
                                        0 -> RewardKind.POINT
                                        1 -> RewardKind.COUPON
                                        2 -> RewardKind.CHANGING_CLOTHES_CONTENT
                                        else -> throw Exception("Unhandled RewardKind = $rewardKind4")
                                    },
                                    rewardName = rewardName,
                                    probability = probability,
                                    rewardPoint = rewardPoint,
                                    couponId = couponId,
                                    couponName = couponName,
                                    couponImageURL = couponImageURL,
                                    changingClothesCid = changingClothesCid,
                                    changingClothesContentName = changingClothesContentName,
                                    changingClothesContentImageURL = changingClothesContentImageURL,
                                    lose = lose
                                )
                            }
                        )
                        // The term values are copied as they are; this code does not parse them or
                        // check that start comes before end.
                        val startTerm = mission.startTerm
                        val endTerm = mission.endTerm
                        val rewardEndTerm = mission.rewardEndTerm
                        val missionStatus: Int? = mission.missionStatus
                        // The mission's missionStatus code becomes an AchievementStatus, which
                        // then fills the missionStatus parameter of MissionResult.
                        val achievementStatus = when (missionStatus) {
                            null -> null
                            0 -> AchievementStatus.NOT_ACHIEVED
                            1 -> AchievementStatus.ACHIEVED
                            else -> throw Exception("Unhandled MissionStatus = ${mission.missionStatus}")
                        }
                        val rewardStatus2: Int? = mission.rewardStatus
                        // Reward status follows the same pattern: null stays null, 0 is
                        // NOT_REWARDED, 1 is REWARDED, and any other code throws.
                        val rewardStatus = when (rewardStatus2) {
                            null -> null
                            0 -> RewardStatus.NOT_REWARDED
                            1 -> RewardStatus.REWARDED
                            else -> throw Exception("Unhandled RewardStatus = ${mission.rewardStatus}")
                        }
                        // The earn fields are copied without conversion, so earnRewardKind keeps
                        // the response's raw value instead of becoming a RewardKind as rewardKind
                        // does.
                        val earnRewardNum2 = mission.earnRewardNum
                        val earnRewardKind = mission.earnRewardKind
                        val earnCouponId = mission.earnCouponId
                        val earnCouponName = mission.earnCouponName
                        val earnChangingClothesCid = mission.earnChangingClothesCid
                        val earnChangingClothesContentName = mission.earnChangingClothesContentName
                        val earnRewardPoint2 = mission.earnRewardPoint
                        // activationStatus is a non-null Int, so unlike the other statuses there
                        // is no null branch; only 0 and 1 pass.
                        val activationStatus1: Int = mission.activationStatus
                        val activationStatus = when (activationStatus1) {
                            0 -> ActivationStatus.NOT_ACTIVATED
                            1 -> ActivationStatus.ACTIVATED
                            else -> throw Exception("Unhandled ActivationStatus = ${mission.activationStatus}")
                        }
                        // A null activationConditionList stays null, and inside each entry a null
                        // activationDetail gives a null detail list. Consumers must therefore
                        // handle null at both levels.
                        val activationConditionListList: List<ActivationConditionListResult>? = mission.activationConditionList?.map { activationConditionList: ActivationConditionList ->
                            val activationDetailList: List<ActivationDetailResult>? = activationConditionList.activationDetail?.map { activationDetail: ActivationDetail ->
                                ActivationDetailResult(
                                    activationDetail.maxContentVer,
                                    activationDetail.minContentVer,
                                    activationDetail.operateKind,
                                    activationDetail.operateJudgeInfo
                                )
                            }
                            ActivationConditionListResult(activationDetailList)
                        }
                        // achievementConditionList and each achievementDetail list are read
                        // without null checks, unlike the activation lists, and both are collected
                        // into ArrayLists.
                        val achievementConditionListResultList: ArrayList<AchievementConditionListResult> =
                            mission.achievementConditionList.mapTo(ArrayList()) { achievementConditionList: AchievementConditionList ->
                                AchievementConditionListResult(
                                    achievementConditionList.achievementDetail.mapTo(ArrayList()) { achievementDetail: AchievementDetail ->
                                        val achievementStatusValue = achievementDetail.operateConditionStatus
                                        // Each condition's own status is mapped with null kept, 0
                                        // and 1 converted, and any other code throwing, which
                                        // again aborts the whole mapping.
                                        val achievementDetailAchievementStatus = when (achievementStatusValue) {
                                            null -> null
                                            0 -> AchievementStatus.NOT_ACHIEVED
                                            1 -> AchievementStatus.ACHIEVED
                                            else -> throw Exception("Unhandled AchievementStatus = ${achievementDetail.operateConditionStatus}")
                                        }
                                        // The store list and the store blacklist are converted the
                                        // same way; each item keeps its memberStoreId and
                                        // childStoreIdList, and a null source list stays null.
                                        val memberChildStores = achievementDetail.memberChildStoreList
                                        val achievementDetailMemberChildStoreItemResultList: List<MemberChildStoreItemResult>? =
                                            memberChildStores?.map { memberChildStoreItem: MemberChildStoreItem ->
                                                MemberChildStoreItemResult(
                                                    memberChildStoreItem.memberStoreId,
                                                    memberChildStoreItem.childStoreIdList,
                                                )
                                            }
                                        val additionalMemberChildStores = achievementDetail.memberChildStoreBlackList
                                        val achievementDetailMemberChildStoreItemResultList2: List<MemberChildStoreItemResult>? =
                                            additionalMemberChildStores?.map { memberChildStoreItem: MemberChildStoreItem ->
                                                MemberChildStoreItemResult(
                                                    memberChildStoreItem.memberStoreId,
                                                    memberChildStoreItem.childStoreIdList,
                                                )
                                            }

                                        // Positional arguments again follow the
                                        // AchievementDetailResult constructor order. The two
                                        // converted store lists are copied into new ArrayLists
                                        // through let, so a null list stays null and a present one
                                        // is handed over as an ArrayList.
                                        AchievementDetailResult(
                                            achievementDetail.operateConditionName,
                                            achievementDetail.maxContentVer,
                                            achievementDetail.minContentVer,
                                            achievementDetail.operateKind,
                                            achievementDetail.operateJudgeInfo,
                                            achievementDetailAchievementStatus,
                                            achievementDetail.operateNum,
                                            achievementDetail.requiredNum,
                                            achievementDetail.conditionKind,
                                            achievementDetail.subJudgeValue,
                                            achievementDetail.memberStoreIdList,
                                            achievementDetail.memberStoreIdBlackList,
                                            achievementDetailMemberChildStoreItemResultList?.let { ArrayList(it) },
                                            achievementDetailMemberChildStoreItemResultList2?.let { ArrayList(it) }
                                        )
                                    }
                                )
                            }
                        // The remaining text, link and image fields are copied unchanged;
                        // MissionResult receives every value by name, so the order of these locals
                        // does not matter.
                        val missionText = mission.missionText
                        val linkURL = mission.linkURL
                        val linkButtonWord = mission.linkButtonWord
                        val imageURL1 = mission.imageURL1
                        val imageTransferURL1 = mission.imageTransferURL1
                        val imageURL2 = mission.imageURL2
                        val imageTransferURL2 = mission.imageTransferURL2
                        val genericTextTitle = mission.genericTextTitle
                        val genericTextExplanation = mission.genericTextExplanation
                        val rewardExplanation = mission.rewardExplanation
                        val rewardButtonWord = mission.rewardButtonWord
                        val rewardTransferURL = mission.rewardTransferURL
                        // The locals ending in 2 feed the parameters of the same name without it.
                        MissionResult(
                            missionId = missionId,
                            missionName = missionName,
                            missionOverview = missionOverview,
                            rewardKind = missionKind,
                            reward = reward,
                            startTerm = startTerm,
                            endTerm = endTerm,
                            rewardEndTerm = rewardEndTerm,
                            missionStatus = achievementStatus,
                            rewardStatus = rewardStatus,
                            earnRewardNum = earnRewardNum2,
                            earnRewardKind = earnRewardKind,
                            earnCouponId = earnCouponId,
                            earnCouponName = earnCouponName,
                            earnChangingClothesCid = earnChangingClothesCid,
                            earnChangingClothesContentName = earnChangingClothesContentName,
                            earnRewardPoint = earnRewardPoint2,
                            activationStatus = activationStatus,
                            activationConditionList = activationConditionListList,
                            achievementConditionList = achievementConditionListResultList,
                            missionText = missionText,
                            linkURL = linkURL,
                            linkButtonWord = linkButtonWord,
                            imageURL1 = imageURL1,
                            imageTransferURL1 = imageTransferURL1,
                            imageURL2 = imageURL2,
                            imageTransferURL2 = imageTransferURL2,
                            genericTextTitle = genericTextTitle,
                            genericTextExplanation = genericTextExplanation,
                            rewardExplanation = rewardExplanation,
                            rewardButtonWord = rewardButtonWord,
                            rewardTransferURL = rewardTransferURL
                        )

                    }
                )

            })

        /**
         * buildEntries expects a flat JSON object of string keys to string values. Each key
         * becomes the part and each value becomes the eventValue of one MissionOperation. Every
         * other argument is copied into each operation, and minContentVer and maxContentVer
         * default to null.
         */
        fun buildEntries(
            jsonString: String?,
            screen: String,
            eventIndex: String,
            tableIndex: String,
            achievementStatus: AchievementStatus?,
            activationStatus: ActivationStatus?,
            operateType: OperateType?,
            missionId: MissionId?,
            otherEvent: String,
            ctUrl: String,
            minContentVer: String? = null,
            maxContentVer: String? = null
        ): ArrayList<MissionOperation> {
            // This list is returned on every path, including the early exits, so callers get an
            // empty list rather than null when the input is missing or unusable.
            val missionOperationList = ArrayList<MissionOperation>()

            // Null and empty input are treated alike: an error is logged and the empty list is
            // returned.
            if (jsonString.isNullOrEmpty()) {
                LogHolder.get().logError()
                return missionOperationList
            }

            // Malformed JSON, or a value that is not a string such as a nested object, makes
            // kotlinx.serialization throw, and that exception is not caught here. Duplicate keys
            // end up as a single map entry.
            val map = Json.decodeFromString<HashMap<String, String>>(jsonString)
            // An input of {} decodes to an empty map and is handled like missing input.
            if (map.isEmpty()) {
                LogHolder.get().logError()
                return missionOperationList
            }

            // キーが空文字の項目を除外し、それ以外の項目をリストに追加
            map.forEach { item ->
                if (item.key.isNotEmpty()) {
                    // For example, the input {"btn":"1","":"x"} yields a single operation with
                    // part "btn" and eventValue "1"; the empty key is dropped.
                    val operation = MissionOperation(
                        screen = screen,
                        eventIndex = eventIndex,
                        tableIndex = tableIndex,
                        part = item.key,
                        eventValue = item.value,
                        achievementStatus = achievementStatus,
                        activationStatus = activationStatus,
                        operateType = operateType,
                        missionId = missionId,
                        otherEvent = otherEvent,
                        ctUrl = ctUrl,
                        minContentVer = minContentVer,
                        maxContentVer = maxContentVer
                    )
                    // Entries are appended in HashMap iteration order, which need not match the
                    // order of the keys in the JSON text.
                    missionOperationList.add(operation)
                }
            }
            return missionOperationList
        }

        /**
         * バージョン比較
         * @return 0:一致、1:str1が大きい、-1:str2が大きい
         */
        fun compareVersions(str1: String?, str2: String): Int {
            // result changes only when a differing segment is found, and the loop breaks right
            // after that. So result is still 0 whenever the NumberFormatException return below is
            // reached.
            var result = 0

            // If either string is null or empty, the two versions count as equal and 0 is
            // returned.
            if (str2.isNotEmpty() && !str1.isNullOrEmpty()) {
                // The split is on a literal dot, and trailing empty segments are dropped, so
                // "1.2." becomes [1, 2]. An empty middle segment, as in "1..2", remains and later
                // fails toInt.
                val v1 = str1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val v2 = str2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                // Only the shared prefix is compared segment by segment as integers. For example,
                // "1.10" against "1.9" gives 1 because 10 > 9, which a plain text comparison would
                // get wrong.
                val minLen = min(v1.size, v2.size)
                for (i in 0 until minLen) {
                    val num1: Int
                    val num2: Int
                    // Both segments are parsed before they are compared, so a non-numeric segment
                    // on either side, as in "1.a" against "1.2", returns 0 even though the strings
                    // differ.
                    try {
                        num1 = v1[i].toInt()
                        num2 = v2[i].toInt()
                    } catch (e: NumberFormatException) {
                        // 数値でない要素がある場合は比較を打ち切る
                        return result
                    }
                    // The first differing segment decides the result, and later segments are never
                    // examined.
                    if (num1 < num2) {
                        result = -1
                        break
                    } else if (num1 > num2) {
                        result = 1
                        break
                    }
                }

                // When the shared prefix is equal, the version with more segments counts as
                // larger, so "1.2.0" against "1.2" gives 1 even though the extra segment is zero.
                if (result == 0 && v1.size != v2.size) {
                    result = if (v1.size > v2.size) 1 else -1
                }
            }

            return result
        }
    }

}

/*
 * Fetches and caches mission information from the marketing API, works out which operates the
 * cached missions count as achieved, and reports achievements while keeping unsent ones in the
 * local data source. getMissionInfo either returns the stored response or calls the API, then
 * saves or merges the result depending on the fetch mode. fetchNewsMissionOperates reads only that
 * stored response, so it finds nothing until mission information has been saved. Reports flow from
 * fetchNewsMissionOperates or acceptOperateIds through reportNewAchievements and
 * acceptAchievements to requestAchievementAccept, the only method here that calls the achievement
 * endpoint; acceptAchievements rewrites the stored pending list after each send.
 */
package app.marketing2

import android.content.Context
import app.config3.AppVersion
import app.mission2.AchievedMission
import app.mission2.AchievedMissionsData
import app.mission2.ActivationConditionListResult
import app.mission2.MissionInfoResult
import app.mission3.MissionMapper
import app.operation.MissionOperation
import app.operation.OperateKindItem
import app.operation.OperateType
import app.reward.api.MissionAcceptApi
import app.settings2.AdIdHolder
import missiontype.MissionFetchMode
import data.mission.MissionRepository
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse
import com.ixvano.android.dmenunews.data.marketing.model.json.InputData
import com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptAchievementParam
import com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptInfoParam
import com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptParams
import com.ixvano.android.dmenunews.data.marketing.model.sdkporting.MissionAchievement
import com.ixvano.android.dmenunews.domain.common.throwable.MarketingNeedLogoutException
import com.ixvano.android.dmenunews.domain.marketing.model.Operate
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlinx.serialization.SerializationException

/**
 * Repository for managing marketing missions and achievements.
 *
 * This repository coordinates the marketing API and the local data source to:
 * - Fetch mission information from the marketing API
 * - Report achieved operates and keep unsent achievements
 * - Cache mission information locally
 */

class MarketingMissionRepository(
    private val marketingApiService: MissionAcceptApi,
    private val missionInfoProcessor: MissionMapper,
    advertisingIdProvider: AdIdHolder,
    val marketingDataSource: MissionRepository,
    context: Context,
) {
    companion object {}

    /**
     * Sends a predefined achievement request with the operate "02a101924020006001".
     */
    suspend fun acceptAchievement(): Result<List<String>> = runCatching {
        // Fixed request with a single operate; unlike reportNewAchievements, nothing here is
        // written to the pending store, so a failed send is only returned as a failure.
        val missionParam = MissionAcceptAchievementParam(
            mediaId = "02",
            cid = "com.ixvano.android.dpoint",
            operateList = listOf(Operate(operateKind = "02a101924020006001")),
        )
        val requestParam = Json.encodeToString(MissionAcceptAchievementParam.serializer(), missionParam)
        val independent = MissionAchievement(
            requestParameter = requestParam,
            time = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN).apply {
                timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            }.format(Calendar.getInstance().time),
        )
        // The request actually sent is the one decoded back from the wrapper's JSON string; the
        // wrapper's time is not used after this point.
        val serialized =
            Json.decodeFromString(MissionAcceptAchievementParam.serializer(), independent.requestParameter)
        // getOrThrow turns a failed send into an exception, which the surrounding runCatching
        // wraps back into a failed Result.
        requestAchievementAccept(serialized).getOrThrow()
    }

    /**
     * Collects the achieved "Article" operates of the "NewsMission" group from the cached
     * mission information and reports them.
     *
     * @return Result containing the processed achievements.
     */
    suspend fun fetchNewsMissionOperates(): Result<AchievedMissionsData> {
        // Operates to report, kept free of duplicates by the contains check below.
        val completed = mutableListOf<Operate>()
        // Keys of entries judged achieved; the second pass below removes keys that are also held
        // by entries not judged achieved.
        val onTask = HashSet<OperateKindItem>()
        // Reads only the cached response; with no cache, missionGroups is null, mM stays null and
        // the method returns an empty success without any network call.
        val missionResult =
            marketingDataSource.fetchMissionAcceptInfo()?.let { response -> MissionMapper.mapMissionAcceptInfo(response) }
        val missionGroups = missionResult?.missionGroups
        val mM: ArrayList<MissionOperation>? = if (missionGroups.isNullOrEmpty()) {
            null
        } else {
            val operations = ArrayList<MissionOperation>()
            for (group in missionGroups) {
                for (mission in group.mission) {
                    val groupId = group.missionGroupId
                    val missionId = mission.missionId.value
                    // Entries need both a group id and a mission id; missions lacking either are
                    // skipped entirely, including their achievement conditions.
                    if (groupId.isNullOrEmpty() || missionId.isNullOrEmpty()) continue
                    // Each activation detail with a non-empty operateKind adds the entries built
                    // by MissionMapper, tagged ACTIVATION so the check below applies activation
                    // rules to them.
                    mission.activationConditionList?.forEach { condition ->
                        (condition as ActivationConditionListResult).activationDetail?.forEach { detail ->
                            val operateKind = detail.operateKind
                            if (!operateKind.isNullOrEmpty()) {
                                operations.addAll(
                                    MissionMapper.Companion.buildEntries(
                                        detail.operateJudgeInfo,
                                        operateKind,
                                        groupId,
                                        missionId,
                                        mission.missionStatus,
                                        mission.activationStatus,
                                        OperateType.ACTIVATION,
                                        mission.missionId,
                                        mission.startTerm.toString(),
                                        mission.endTerm.toString(),
                                        detail.minContentVer,
                                        detail.maxContentVer,
                                    ),
                                )
                            }
                        }
                    }
                    // Achievement details are added the same way but tagged ACHIEVEMENT, which
                    // selects the status and version checks further down.
                    for (condition in mission.achievementConditionList) {
                        for (detail in condition.achievementDetail) {
                            val operateKind = detail.operateKind
                            if (!operateKind.isNullOrEmpty()) {
                                operations.addAll(
                                    MissionMapper.Companion.buildEntries(
                                        detail.operateJudgeInfo,
                                        operateKind,
                                        groupId,
                                        missionId,
                                        mission.missionStatus,
                                        mission.activationStatus,
                                        OperateType.ACHIEVEMENT,
                                        mission.missionId,
                                        mission.startTerm.toString(),
                                        mission.endTerm.toString(),
                                        detail.minContentVer,
                                        detail.maxContentVer,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            operations
        }
        if (!mM.isNullOrEmpty()) {
            // Current time in Tokyo as a fixed-width 17-digit string, so the >= and <= tests below
            // are lexical comparisons that order correctly only when otherEvent and ctUrl use the
            // same format.
            val onlineTime = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN)
                .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
                .format(Calendar.getInstance().time)
            for (e in mM) {
                // 不正データ除外
                if (e.eventIndex.isNullOrEmpty()) continue

                // An entry is examined only when now lies within [otherEvent, ctUrl] inclusive and
                // its eventIndex is exactly "NewsMission"; otherwise it keeps done unset.
                if (
                    onlineTime >= e.otherEvent.toString() &&
                    onlineTime <= e.ctUrl.toString() &&
                    "NewsMission" == e.eventIndex
                ) {
                    val targetRegexp = e.part
                    // Turns the wildcard pattern into a regex: "*" becomes ".*" and "?" becomes
                    // ".", so "Art*" yields "Art.*", which matches "Article". A null part gives an
                    // empty pattern, which never matches "Article".
                    val pattern = (targetRegexp?.replace("*", ".*")
                        ?.replace("?", ".") ?: "")
                    val regexToMatch = Pattern.compile(pattern)

                    // matches() requires the whole word "Article" to match, not just a part of it.
                    if (regexToMatch.matcher("Article").matches()) {
                        if (e.operateType == OperateType.ACTIVATION) {
                            // Activation entries count when activationStatus is the enum's first
                            // constant; a null status never counts.
                            if (e.activationStatus?.ordinal == 0)
                            {
                                e.done = true
                                // The !! assertions throw if operateType or missionId is null,
                                // which would escape this method since it has no runCatching.
                                onTask.add(OperateKindItem(e.screen, e.operateType!!, e.missionId!!))
                                continue
                            }
                        } else if (e.operateType == OperateType.ACHIEVEMENT) {
                            // Achievement entries count only when activationStatus is the second
                            // constant and achievementStatus the first.
                            if (e.activationStatus?.ordinal == 1)
                            {
                                if (e.achievementStatus?.ordinal == 0)
                                {
                                    // 検知範囲外チェック
                                    val minVersion = e.minContentVer.toString()
                                    val maxVersion = e.maxContentVer.toString()
                                    var inRange = true
                                    // With both bounds empty the entry is in range; otherwise the
                                    // app version must lie between them inclusive, as judged by
                                    // MissionMapper.compareVersions.
                                    if (minVersion.isNotEmpty() || maxVersion.isNotEmpty()) {
                                        val currentVersion = AppVersion.appVersion
                                        inRange =
                                            MissionMapper.Companion.compareVersions(currentVersion, maxVersion) <= 0 &&
                                                MissionMapper.Companion.compareVersions(
                                                    currentVersion,
                                                    minVersion,
                                                ) >= 0
                                    }

                                    // 検知範囲外は除外
                                    if (inRange) {
                                        e.done = true
                                        onTask.add(OperateKindItem(e.screen, e.operateType!!, e.missionId!!))
                                        continue
                                    }
                                }
                            }
                        }
                        // チェック対象ではないもの
                        else {
                            // Entries whose operateType is neither ACTIVATION nor ACHIEVEMENT are
                            // never marked done.
                            continue
                        }
                    }
                }
            }

            // 未達成の操作と同じ組み合わせのものは除外する
            for (e in mM) {
                // Stops scanning once every candidate has been removed.
                if (onTask.isEmpty()) break
                if (e.done.not()) {
                    // Any entry not marked done removes its key from onTask, so an operate that
                    // still has an unmet entry for the same key is not reported. Example: two
                    // entries share a key, one done and one not; the key is removed.
                    onTask.remove(OperateKindItem(e.screen, e.operateType!!, e.missionId!!))
                }
            }

            // Builds one Operate per remaining key with a non-empty operateKind; duplicates are
            // dropped by Operate equality.
            for (e in onTask) {
                val operateKind = e.operateKind
                if (!operateKind.isNullOrEmpty()) {
                    Operate(operateKind).also {
                        if (completed.contains(it).not()) {
                            completed.add(it)
                        }
                    }
                }
            }
        }

        if (completed.isEmpty()) {
            // Nothing achieved yields an empty success without touching the pending store or the
            // network.
            return Result.success(AchievedMissionsData())
        }

        // Reached only with at least one operate, so reportNewAchievements always takes its
        // new-batch branch from here.
        return reportNewAchievements(completed)
    }

    /**
     * 新しく達成された動作を記録する（新規達成が無ければ未送信分だけ処理する）
     *
     * @param newCompletedList `List<Operate>` 達成された操作のリスト
     * @return `AchievedMissionsData` 達成したミッションの処理結果
     */
    suspend fun reportNewAchievements(newCompletedList: List<Operate>): Result<AchievedMissionsData> = runCatching {
        // まず未送信の達成済みミッションの一覧を把握
        val requestList = (marketingDataSource.fetchMissionAchievements() ?: emptyList()).toMutableList()

        // 新規成功相当があれば優先して送信
        val firstProcessList = if (newCompletedList.isNotEmpty()) {
            // With new operates, only this new batch is sent now; stored pending items are not
            // sent in this call but stay in the merged list so they remain saved.
            val param = MissionAcceptAchievementParam(
                mediaId = "24",
                cid = "com.ixvano.dmenu",
                operateList = newCompletedList,
            )
            val requestParam = Json.encodeToString(MissionAcceptAchievementParam.serializer(), param)
            // Wraps the encoded request with a Tokyo timestamp; items are identified by
            // requestParameter alone, so the time plays no part in the dedup or removal below.
            val independent = MissionAchievement(
                requestParameter = requestParam,
                time = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN).apply {
                    timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                }.format(Calendar.getInstance().time),
            )
            listOf(independent)
        } else {
            // With no new operates, the stored pending items become the list to send, so this path
            // retries earlier failures.
            requestList
        }

        // リクエストパラメータが同じものを削除
        val duplicatedFirstRemovedList = ArrayList(
            firstProcessList.distinctBy {
                it.requestParameter
            },
        )

        // Returns an empty result when there is neither a new batch nor anything pending.
        if (duplicatedFirstRemovedList.isEmpty()) return@runCatching AchievedMissionsData()

        // The new batch plus stored items, deduplicated by request string. Example: stored [A, B]
        // and new N give [N, A, B]; if N succeeds, [A, B] is saved and hasPending is true.
        val mergedFirstAndRequestList = (firstProcessList + requestList).let {
            ArrayList(it.distinctBy { item -> item.requestParameter })
        }

        // 優先分を送信し、残りを未送信分として扱う
        return@runCatching acceptAchievements(duplicatedFirstRemovedList, mergedFirstAndRequestList)
    }

    /**
     * 指定されたoperateIdsのリストから新しい達成を記録する。
     *
     * @param operateIds newCompletedリストを構築するための操作IDのリスト。
     * @return `AchievedMissionsData` 達成されたミッションの結果。
     */
    suspend fun acceptOperateIds(operateIds: List<String>): Result<AchievedMissionsData> {
        // Wraps each id as an Operate and goes through the same send-and-store path as
        // fetchNewsMissionOperates.
        return reportNewAchievements(operateIds.map { Operate(operateKind = it) })
    }

    /**
     * ミッション情報を取得する
     *
     * このメソッドは、必要に応じてAPIをコールし、レスポンスを処理してデータを返す。
     *
     * @param responseType 取得種別。BOTHの場合は取得結果を保存し、STATUSの場合は保存済みの情報に統合して保存する
     * @param excludeContinuous リクエストに1/0として渡すフラグ
     * @param excludeConditionMission falseかつ保存済みの情報がある場合は、APIをコールせずにその情報を返す
     * @param timeStamp 指定時はその日付(yyyyMMdd)で始まるミッショングループのみに絞り込む
     * @return 成功時はミッションデータ、失敗時は例外を含むResultオブジェクト
     */
    suspend fun getMissionInfo(
        responseType: MissionFetchMode,
        excludeContinuous: Boolean,
        excludeConditionMission: Boolean,
        timeStamp: Long?,
    ): Result<MissionInfoResult?> = runCatching {
        // Read before any API call so STATUS can merge into it and so it can be returned directly.
        val onlineMissionsBeforeUpdate = marketingDataSource.fetchMissionAcceptInfo()

        // The API is called when excludeConditionMission is true or nothing is cached; otherwise
        // the cached response is returned at once.
        val missionAcceptInfoResponse: MissionAcceptInfoResponse =
            if (excludeConditionMission || onlineMissionsBeforeUpdate == null) {
                val excludeContinuousValue = when (excludeContinuous) {
                    true -> 1
                    false -> 0
                }

                // Info requests use requestKind 3 and carry the fetch mode's code and the 1/0 flag
                // as a single parameter.
                val apiSendData = MissionAcceptParams(
                    requestKind = 3,
                    inputData = InputData(
                        param = listOf(
                            MissionAcceptInfoParam(
                                responseType.code,
                                excludeContinuousValue,
                            ),
                        ),
                    ),
                )

                val serializedRequest = Json.encodeToString(
                    MissionAcceptParams.serializer(MissionAcceptInfoParam.serializer()),
                    apiSendData,
                )

                val apiResponse = marketingApiService.fetchMissionAcceptInfo(
                    serializedRequest,
                )

                if (apiResponse.status == "ok") {
                    apiResponse
                } else {
                    // This error code together with a "null userId" message is reported as
                    // MarketingNeedLogoutException so callers can tell it apart; every other
                    // non-"ok" status becomes UnsupportedOperationException. Both end up as a
                    // failed Result through runCatching.
                    if (apiResponse.code == "ERMD08001" && apiResponse.message?.contains("null userId") == true) {
                        throw MarketingNeedLogoutException()
                    }
                    throw UnsupportedOperationException(
                        "Response status was not successful=" +
                            " Status: ${apiResponse.status};" +
                            " ErrorId: ${apiResponse.code};" +
                            " ErrorCause: ${apiResponse.message}",
                    )
                }
            } else {
                // The early return skips the mode handling and the timeStamp filter, so cached
                // data comes back unfiltered.
                return@runCatching MissionMapper.mapMissionAcceptInfo(onlineMissionsBeforeUpdate)
            }

        // 返された情報に応じて処理を変える。
        val modifiedResponse = when (responseType) {
            MissionFetchMode.STATUS -> {
                // STATUS with no cache just uses the new response without saving it.
                if (onlineMissionsBeforeUpdate == null) {
                    missionAcceptInfoResponse
                } else {
                    // apply merges the new response into the cached object itself, and that merged
                    // object is then saved and used.
                    onlineMissionsBeforeUpdate.apply {
                        mergeMissionUpdates(missionAcceptInfoResponse)
                    }.also { onlineMissionsAfterUpdate ->
                        marketingDataSource.saveMissionAcceptInfo(onlineMissionsAfterUpdate)
                    }
                }
            }

            MissionFetchMode.BOTH -> {
                // BOTH replaces the cache with the fresh response.
                missionAcceptInfoResponse.also { entity ->
                    marketingDataSource.saveMissionAcceptInfo(entity)
                }
            }

            else -> missionAcceptInfoResponse
        }

        // タイムスタンプがある場合は、それを基準にフィルタ処理を行う。
        val resultWithTimeStamp = timeStamp?.let { time ->
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPAN)
                .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
            // The Long is treated as epoch milliseconds and formatted as a yyyyMMdd day in Tokyo
            // time.
            val dateText = simpleDateFormat.format(time)
            // Only the first group whose id starts with that day text is kept; if none match, the
            // result has an empty group list rather than the unfiltered data.
            MissionAcceptInfoResponse(
                missionGroup = modifiedResponse.missionGroup?.firstOrNull {
                    it.missionGroupId.startsWith(
                        dateText,
                    )
                }?.let { listOf(it) } ?: emptyList(),
            )
        } ?: modifiedResponse

        // mapping
        MissionMapper.mapMissionAcceptInfo(resultWithTimeStamp)
    }

    /**
     * ミッションの達成を受け入れる。
     *
     * @param missionAchievementList  ミッションの達成処理対象。
     * @param allAchievementList 未送信の達成処理対象を含む、全ての達成処理対象。
     */
    suspend fun acceptAchievements(
        missionAchievementList: ArrayList<MissionAchievement>,
        allAchievementList: ArrayList<MissionAchievement>,
    ): AchievedMissionsData {
        // ミッション達成の成功を保持するためのリスト
        val successMissionAcceptAchievementData = mutableListOf<AchievedMission>()
        // 未送信の達成処理対象
        val pendingAchievementList = allAchievementList.toMutableList()
        // Items are sent one at a time in order; a failure of one does not stop the others.
        missionAchievementList.forEach { independent ->
            try {
                // An item whose stored JSON cannot be decoded is skipped and stays in the pending
                // list.
                val missionAchievementParam =
                    Json.decodeFromString(MissionAcceptAchievementParam.serializer(), independent.requestParameter)

                val result = requestAchievementAccept(missionAchievementParam)

                if (result.isSuccess) {
                    // 送信は成功した。
                    val operateKind = missionAchievementParam.operateList.first().operateKind
                    val missionOutcomeList = result.getOrNull()!!
                    val missionAcceptAchievementData =
                        AchievedMission(requestOperateKind = operateKind, missionIdList = missionOutcomeList)
                    successMissionAcceptAchievementData.add(missionAcceptAchievementData)

                    // Removal matches on the request string, so the same request in the full list
                    // is removed too.
                    pendingAchievementList.removeIf { it.requestParameter == independent.requestParameter }

                    // 残りの未送信分を保存する
                    marketingDataSource.saveMissionAchievements(pendingAchievementList)
                } else {
                    // 送信に失敗したので未送信に残す。
                    result.exceptionOrNull().toString()
                    // On failure the pending list is saved with this item still in it, which is
                    // how a new batch gets persisted for a later retry.
                    marketingDataSource.saveMissionAchievements(pendingAchievementList)
                }
            } catch (e: SerializationException) {
                e.toString()
            }
        }
        // hasPending is true when anything is left unsent, including stored items that were not
        // sent in this call.
        return AchievedMissionsData(
            successMissionAcceptAchievementData,
            pendingAchievementList.isNotEmpty(),
        )
    }

    /**
     * ミッション達成の受付リクエストをサーバーに送信する。
     *
     * @param missionParam ミッションの達成に関する詳細が含まれるリクエストパラメータ。
     * @return リクエストの結果として、msgタグの一覧またはエラー時に例外を含むResult。
     */
    suspend fun requestAchievementAccept(missionParam: MissionAcceptAchievementParam): Result<List<String>> =
        runCatching {
            // Achievement requests use requestKind 2 and carry a single parameter.
            val accept = MissionAcceptParams(
                requestKind = 2,
                inputData = InputData(
                    param = listOf(missionParam),
                ),
            )

            val conductDecoded = Json.encodeToString(
                MissionAcceptParams.serializer(MissionAcceptAchievementParam.serializer()),
                accept,
            )

            val response = marketingApiService.fetchMissionAcceptAchievement(
                conductDecoded,
            )

            // A status of "ok" gives the achieved mission ids, or an empty list if none were
            // returned; any other status throws inside runCatching and so comes back as a failed
            // Result.
            if (response.status == "ok") {
                response.achievedMissionIdList.orEmpty()
            } else {
                throw UnsupportedOperationException(
                    "Response status was not successful=" +
                        " Status: ${response.status};" +
                        " ErrorId: ${response.code};" +
                        " ErrorCause: ${response.message}",
                )
            }
        }
}

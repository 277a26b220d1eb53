/*
 * Builds accept-info JSON from a template, decodes it into MissionAcceptInfoResponse and checks
 * what MissionMapper.mapMissionAcceptInfo makes of it. The checks cover the enum codes, the
 * per-day count of completed article missions and the TabAdd lookup. A code the mapper does not
 * know fails the whole mapping.
 */
package app.mission3

import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.Json
import missiontype.AchievementStatus
import missiontype.MissionCategory
import missiontype.RewardKind
import missiontype.RewardStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MissionMapperTest {

    /**
     * One status value fills missionStatus, rewardStatus and the operate condition status, so 1
     * gives a fully achieved and rewarded mission. The term covers a single day.
     */
    private fun mission(id: String, status: Int, rewardKind: Int = 1) = """
        {"missionId":"$id","rewardKind":$rewardKind,"missionStatus":$status,"rewardStatus":$status,"activationStatus":1,
         "startTerm":"20260101000000","endTerm":"20260101235959",
         "reward":{"rewardPattern":[{"rewardNum":1,"rewardKind":$rewardKind,"rewardName":"coupon","probability":100,"couponId":"C1"}]},
         "achievementConditionList":[{"achievementDetail":[{"operateKind":"TabAdd","operateConditionStatus":$status,"operateNum":1,"requiredNum":1}]}]}
    """

    /**
     * All missions go into a single group.
     */
    private fun decode(vararg missions: String) = Json.decodeFromString(
        MissionAcceptInfoResponse.serializer(),
        """{"status":"ok","missionGroup":[{"missionGroupId":"NewsMission","missionKind":0,"missionSkipStatus":0,"mission":[${missions.joinToString(",")}]}]}""",
    )

    /**
     * Parses a minute-resolution time in Asia/Tokyo, so the instant does not depend on the JVM's
     * default zone.
     */
    private fun tokyo(text: String) = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(text)!!.time

    @Test
    fun acceptInfoIsMappedToRewardAndAchievementState() {
        // Two article-id missions, one achieved and one not, plus an achieved mission with a
        // different id.
        val result = MissionMapper.mapMissionAcceptInfo(
            decode(mission("24a1Article01", 1), mission("24a1Article02", 0), mission("other01", 1)),
        )

        val achieved = result.missions[0]
        // The JSON has no category field, so ARTICLE is derived from the id.
        assertEquals(MissionCategory.ARTICLE, achieved.missionId.missionType)
        assertEquals(AchievementStatus.ACHIEVED, achieved.missionStatus)
        assertEquals(RewardStatus.REWARDED, achieved.rewardStatus)
        // Reward kind 1 maps to COUPON.
        assertEquals(RewardKind.COUPON, achieved.reward.rewardPattern!!.single().rewardKind)
        assertEquals(AchievementStatus.ACHIEVED, achieved.achievementConditionList.single().achievementDetail.single().operateConditionStatus)

        // Only achieved article missions of that Tokyo day count.
        assertEquals(1, result.countCompletedOnDate(tokyo("202601011200")))
        // Noon on the following Tokyo day lies outside every term, giving zero.
        assertEquals(0, result.countCompletedOnDate(tokyo("202601021200")))
        // The first TabAdd mission whose term holds the moment.
        assertEquals("24a1Article01", result.findTabAddMissionAt(tokyo("202601011200"))!!.missionId.value)
    }

    @Test
    fun unknownCodeFailsTheWholeResponse() {
        assertThrows(Exception::class.java) {
            // Reward kind 7 has no mapping: an exception is thrown rather than the one mission
            // being dropped.
            MissionMapper.mapMissionAcceptInfo(decode(mission("24a1Article01", 1, rewardKind = 7)))
        }
    }
}

/*
 * Runs one of several steps on an untyped argument, chosen by index. Indices 0 to 5 fill parser
 * fields from JSON keys and return Unit. Index 6 tests whether a MigrationTarget belongs to a
 * fixed set, 7 returns a target's key, and 8 maps a CorruptionException to MigrationData(true).
 * Any other index applies a SemanticsScope. The caller must pass the type its index expects,
 * because each branch casts before doing anything.
 */
package ad.response

import androidx.datastore.core.CorruptionException
import app.settings.MigrationTarget
import common.DefaultBlock
import semantics.SemanticsScope
import semantics.applyTo
import storage.MigrationData

// Shared parsing and mapping blocks; index selects the block.
internal class ParseBlock(val index: Int): Function1<Any, Any?> {
    override fun invoke(_t: Any): Any? {
        return when (index) {
            0 -> {
                _t as StringOnlyParser
                _t.text = _t.parseText("url")
                Unit
            }
            1 -> {
                _t as ListOnlyParser
                // Each "resources" entry is handled by index 2, which reads "type" into code and
                // "value" into id.
                _t.values = _t.parseList("resources", PlatformCtorRef.PARSER, ParseBlock(2))
                Unit
            }
            2 -> {
                _t as IdResponseParser
                _t.code = _t.parseValue("type")
                _t.id = _t.parseText("value")
                Unit
            }
            3 -> {
                _t as IntOnlyParser
                _t.value = _t.parseValue("lp_open_method")
                Unit
            }
            4 -> {
                _t as PlacementResponseParser
                _t.platform = _t.parseValue("pf")
                _t.serverExts = _t.parseObject("server_exts", VideoParserFunction.PARSER, DefaultBlock(18))
                _t.params = _t.parseJsonObject("params")
                _t.timeout = _t.parseValue("timeout")
                Unit
            }
            5 -> {
                _t as PlatformParser
                _t.platform = _t.parseObject("platform", NativeAdFactory.PARSER, DefaultBlock(20))
                Unit
            }
            6 -> {
                _t as MigrationTarget
                // Returns true only for the sixteen targets listed, and false for any other
                // MigrationTarget. The array is rebuilt on every call.
                arrayOf(MigrationTarget.NEWS_TAB, MigrationTarget.FORCED_TAB, MigrationTarget.ALREADY_READ_NEWS, MigrationTarget.TIMELY_FOLLOW_TAB, MigrationTarget.APP_REVIEW_THROUGH_TIME_MILLIS, MigrationTarget.APP_REVIEW_NEVER_SHOW, MigrationTarget.AREA_SETTING_TUTORIAL_NEVER_SHOW, MigrationTarget.USER_GROUP, MigrationTarget.TIMESTAMP_AT_USE_SET, MigrationTarget.HASHED_ID, MigrationTarget.PUSH_REPRO_ENABLED, MigrationTarget.WEATHER_AREA_CODE, MigrationTarget.WEATHER_DETAIL_AREA_CODE, MigrationTarget.REPRO_USER_ID, MigrationTarget.TAB_BACKGROUND, MigrationTarget.APP_THEME_ID).contains(_t)
            }
            7 -> {
                _t as MigrationTarget
                _t.key
            }
            8 -> {
                _t as CorruptionException
                // The exception's content is not read, so every corruption maps to the same
                // MigrationData(true).
                MigrationData(true)
            }
            else -> {
                _t as SemanticsScope
                _t.applyTo()
                Unit
            }
        }
    }
}

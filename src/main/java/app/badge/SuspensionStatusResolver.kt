/*
 * Picks a dialog listener from line info by casting it to VersionInfoDto and matching its lines
 * against settingLines. Kind 0 only checks that settingLines is empty. Other kinds return
 * SUSPENDED if any settable line has state "2". Otherwise they use the info level.
 */
package app.badge

import app.line.LineInfo
import app.line.VersionInfoDto

class SuspensionStatusResolver(
    private val info: LineInfo,
    private val kind: Int,
) : () -> DialogButtonListener? {

    override fun invoke(): DialogButtonListener? {
        // The cast throws ClassCastException for any other LineInfo implementation.
        val infoDto = info as VersionInfoDto
        val settingLines = infoDto.settingLines

        if (kind == 0) {
            // 設定可能回線が無い場合
            return if (settingLines.isEmpty()) DialogButtonListener.NOT_SETTING else null
        }

        val lines = infoDto.lines

        // 設定可能回線の中に利用停止状態がひとつでも存在する場合
        if (lines.any { line -> settingLines.contains(line.line) && line.state == "2" }) {
            return DialogButtonListener.SUSPENDED
        }

        // 設定可能回線が存在する場合はお知らせ区分で判定する
        val hasNotSuspendedLine = lines.any { line -> settingLines.contains(line.line) }
        // Returns null when no entry of lines appears in settingLines.
        if (!hasNotSuspendedLine) {
            return null
        }
        return DialogButtonListener.run {
            when (infoDto.infoLevel) {
                "1" -> INFO_NOTICES_SUSPENDED_ONLY
                else -> INFO
            }
        }
    }
}

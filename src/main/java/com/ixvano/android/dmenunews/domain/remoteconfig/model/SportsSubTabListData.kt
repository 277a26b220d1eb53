/*
 * Decodes the sports sub tab setting with kotlinx.serialization: a show flag and an item list that
 * default to false and empty, and a required AB test group name. isValid reports whether the
 * decoded setting is usable, checking the group name first and inspecting items only when the flag
 * is on. Each item carries five required strings, two of them read from snake_case keys.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SportsSubTabListData(
    @JvmField val subtab: Boolean = false,
    @JvmField val list: List<SportsSubtabItem> = listOf(),
    @JvmField val abtest: String
) {

    /**
     * A blank abtest fails regardless of the other fields; with subtab false the list is never
     * examined, so subtab=false, list=[] and a non-blank group name is valid.
     */
    fun isValid(): Boolean {
        // AB テストグループ名は必須とする
        if (abtest.isBlank()) return false

        // サブタブを表示する設定ではない場合はここまで
        if (!subtab) return true

        // サブタブリストが指定されているが、データが存在しない
        if(list.isEmpty()) return false

        // それぞれのサブタブリストデータ項目が揃っているか
        for (item in list) {
            // One blank string in any item rejects the whole setting, and isBlank also counts
            // whitespace-only values such as " " as blank.
            if (
                item.id.isBlank() ||
                item.name.isBlank() ||
                item.param.isBlank() ||
                item.imgLight.isBlank() ||
                item.imgDark.isBlank()
            ) {
                return false
            }
        }

        return true
    }

    /**
     * Items compare by all five strings, so two items with the same id but different images are
     * unequal; the list comparison in the outer equals relies on this.
     */
    @Serializable
    class SportsSubtabItem(
        @JvmField val id: String,
        @JvmField val name: String,
        @JvmField val param: String,
        @JvmField @SerialName("img_light") val imgLight: String,
        @JvmField @SerialName("img_dark") val imgDark: String
    ) {
        /** The sub tab put first in every list: the whole sports genre's own timeline. */
        constructor() : this("genre_sports", "総合", "", "", "")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SportsSubtabItem) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (param != other.param) return false
            if (imgLight != other.imgLight) return false
            if (imgDark != other.imgDark) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + param.hashCode()
            result = 31 * result + imgLight.hashCode()
            result = 31 * result + imgDark.hashCode()
            return result
        }

        override fun toString(): String {
            return "SportsSubtabItem(id=$id, name=$name, param=$param, imgLight=$imgLight, imgDark=$imgDark)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportsSubTabListData) return false

        if (subtab != other.subtab) return false
        if (list != other.list) return false
        if (abtest != other.abtest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subtab.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + abtest.hashCode()
        return result
    }

    override fun toString(): String {
        return "SportsSubTabListData(subtab=$subtab, list=$list, abtest=$abtest)"
    }
}

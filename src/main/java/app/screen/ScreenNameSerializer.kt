/*
 * Serializes any ScreenName as its key string and reads such strings back as AnyScreenName, whose
 * value and key are both the read string.
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ScreenNameSerializer : KSerializer<ScreenName> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ScreenName", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ScreenName) {
        encoder.encodeString(value.key)
    }

    /**
     * HomeArticleListGenre("genre_sports") writes "home_articlelist_sports", which decodes to
     * AnyScreenName with that key; the original class is not restored.
     */
    override fun deserialize(decoder: Decoder): ScreenName {
        val value = decoder.decodeString()
        return AnyScreenName(value)
    }
}

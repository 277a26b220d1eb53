/*
 * Serializes any AnalyticsEvent as its event name string, and reads such strings back as
 * AnyButtonId.
 */
package app.screen

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ButtonTargetSerializer : KSerializer<AnalyticsEvent> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ButtonId", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: AnalyticsEvent) {
        encoder.encodeString(value.eventName)
    }

    /**
     * The original type is lost but the event name survives: HomeTab("top") encodes as
     * "hometab_top" and decodes to AnyButtonId("hometab_top").
     */
    override fun deserialize(decoder: Decoder): AnalyticsEvent =
        AnyButtonId(decoder.decodeString())
}

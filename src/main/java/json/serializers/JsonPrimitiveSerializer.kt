/*
 * Reads and writes a JsonPrimitive only through a JSON coder. Decoding reads a whole element and
 * rejects anything that is not a primitive. Encoding sends JsonNull and all other primitives to
 * separate serializers.
 */
package json.serializers

import ka.e_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.json.internal.JsonDecodingException

/**
 * buildSerialDescriptor is marked as internal serialization API, so it needs this opt-in.
 */
@OptIn(InternalSerializationApi::class)
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {

    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", e_2.i)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // An array or object in the input throws here. The offset is -1, the message names the
        // element's actual class, and the element's text is included.
        if (element !is JsonPrimitive) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // Fails unless this is a JSON encoder
        encoder.asJsonEncoder()
        // JsonNull is itself a JsonPrimitive, so it must be checked first. Every other value is
        // cast to JsonLiteral, which throws if it is not one.
        if (value is JsonNull)
            encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
        else
            encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }
}

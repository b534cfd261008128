/*
 * Serializes JsonObject by delegating to a map serializer with String keys and
 * JsonElementSerializer values. When decoding, it wraps the resulting map in a JsonObject. Both
 * directions first require a JSON-specific decoder or encoder, so using this with any other format
 * throws before any data is read or written.
 */
package json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder

internal object JsonObjectSerializer : KSerializer<JsonObject> {

    override val descriptor: SerialDescriptor = JsonObjectClassDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        // Fails unless this is a JSON decoder
        decoder.asJsonDecoder()
        // The map is decoded in full before it is wrapped, so an invalid entry fails the whole
        // object.
        return JsonObject(MapSerializer(String.serializer(),
                JsonElementSerializer
        ).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        // Fails unless this is a JSON encoder
        encoder.asJsonEncoder()
        MapSerializer(String.serializer(),
                JsonElementSerializer
        ).serialize(encoder, value)
    }
}

/*
 * Turns a java.util.Date into a string of its epoch milliseconds and back, so serialized formats
 * store dates as plain text.
 */
package app.rateus

import java.util.Date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Stores a Date as its epoch milliseconds written as a string
object DateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        // For example, a Date 1000 ms after the epoch is written as "1000".
        encoder.encodeString(value.time.toString())
    }

    override fun deserialize(decoder: Decoder): Date {
        // A string that is not a whole number makes toLong throw NumberFormatException.
        return Date(decoder.decodeString().toLong())
    }
}

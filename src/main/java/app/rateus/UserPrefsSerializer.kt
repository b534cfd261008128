/*
 * Lets a DataStore keep RateUsTriggersData as JSON text. readFrom reads the whole stream into
 * memory and decodes it, writeTo encodes the object and writes the bytes, and defaultValue
 * supplies DEFAULT.
 */
package app.rateus

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

import kotlin.math.max

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object UserPrefsSerializer : Serializer<RateUsTriggersData> {
    override val defaultValue: RateUsTriggersData = RateUsTriggersData.DEFAULT

    override suspend fun readFrom(input: InputStream): RateUsTriggersData {
        try {
            // available() is only an estimate, so the buffer starts at no less than
            // DEFAULT_BUFFER_SIZE and grows as copyTo needs.
            val bufferSize = max(DEFAULT_BUFFER_SIZE, input.available())
            val out = ByteArrayOutputStream(bufferSize)
            input.copyTo(out)
            return Json.decodeFromString(
                String(out.toByteArray())
            )
        } catch (jsonException: SerializationException) {
            // DataStore handles CorruptionException as a corrupt file. Exceptions of other types
            // pass through unchanged.
            throw CorruptionException("Unable to read UserPrefs", jsonException)
        }
    }

    override suspend fun writeTo(t: RateUsTriggersData, output: OutputStream) {
        output.write(
            Json.encodeToString(t).toByteArray()
        )
    }
}

/*
 * Serializes a value to a JSON request body with the adapter, writing through an in-memory
 * DataBuffer. The mapper supplies only the null-serialization setting; lenient mode is always
 * turned off for the writer. The result is always tagged as UTF-8 JSON.
 */
package app.network.json

import app.convert.BodyConverter
import app.flow2.WrappingOutputStream
import app.http.ByteStringRequestBody
import app.http.ContentType
import app.io.DataBuffer
import app.json.JsonMapper
import app.json.JsonStreamWriter
import app.json.ValueAdapter
import app.util.CommonUtils
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T>(
    @JvmField val gson: JsonMapper,
    @JvmField val adapter: ValueAdapter<T>
) : BodyConverter<T, ByteStringRequestBody> {

    override fun convert(value: T): ByteStringRequestBody {
        val buffer = DataBuffer()
        // Characters are encoded as UTF-8 on their way into buffer, so the byte string read
        // afterwards matches the declared charset.
        val writer = OutputStreamWriter(WrappingOutputStream(buffer), UTF8)
        val jsonWriter = JsonStreamWriter(writer)
        jsonWriter.serializeNulls = gson.serializeNulls
        jsonWriter.htmlSafe = false
        jsonWriter.lenient = false
        adapter.write(jsonWriter, value)
        jsonWriter.close()
        // Reading buffer.size bytes takes everything written, and it happens only after the writer
        // has been closed.
        val string = buffer.readByteString(buffer.size)
        return ByteStringRequestBody(JSON_MEDIA_TYPE, string)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: ContentType = CommonUtils.parseMediaType("application/json; charset=UTF-8")

        @JvmField
        val UTF8: Charset = Charset.forName("UTF-8")
    }
}

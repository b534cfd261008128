/*
 * Adapts three target types to OutputStream: each constructor stores its target with a kind code
 * (0 file stream, 1 byte buffer, 2 sink), and every override dispatches on that code, casting
 * target back.
 */
package app.flow2

import app.io.Sink
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

/** An [OutputStream] writing to a [FileOutputStream], a [ByteBuffer] or a [Sink], depending on the constructor used. */
class WrappingOutputStream : OutputStream {
    val kind: Int
    val target: Any

    constructor(sink: Sink) : super() {
        kind = 2
        target = sink
    }

    constructor(fileOutputStream: FileOutputStream) : super() {
        kind = 0
        target = fileOutputStream
    }

    constructor(byteBuffer: ByteBuffer) : super() {
        kind = 1
        target = byteBuffer
    }

    override fun write(b: Int) {
        when (kind) {
            0 -> (target as FileOutputStream).write(b)
            // Only the low eight bits of b are stored; a full buffer makes put throw.
            1 -> (target as ByteBuffer).put(b.toByte())
            else -> (target as Sink).writeByte(b)
        }
    }

    /**
     * Buffer and sink kinds use OutputStream's default, which forwards to write(b, off, len)
     * below.
     */
    override fun write(b: ByteArray) =
        when (kind) {
            0 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }

    override fun write(
        b: ByteArray,
        off: Int,
        len: Int,
     ) {
        when (kind) {
            0 -> (target as FileOutputStream).write(b, off, len)
            1 -> (target as ByteBuffer).put(b, off, len)
            else -> (target as Sink).write(b, off, len)
        }
    }

    /**
     * Sinks get no flush call; the buffer kind uses OutputStream's no-op flush.
     */
    override fun flush() =
        when (kind) {
            0 -> (target as FileOutputStream).flush()
            2 -> {
            }

            else -> super.flush()
        }

    /**
     * No kind closes its target: file and sink cases are empty, and OutputStream.close does
     * nothing.
     */
    override fun close() =
        when (kind) {
            0, 2 -> {
            }

            else -> super.close()
        }

    override fun toString(): String =
        when (kind) {
            // Only sinks get a custom description.
            2 -> "${target as Sink}.outputStream()"
            else -> super.toString()
        }
}

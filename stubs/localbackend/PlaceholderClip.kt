// Part of the local backend stand-in (LocalBackendServer): the video file it serves when no recorded
// file is there. A playable MP4 of exactly the file's size: one video track (H.263, 16x16) that lasts
// `seconds`, with one tiny blank sample a second, then a 'free' box that pads the file to its size.
// It shows no picture; players read its length and play through it.
package localbackend

import java.io.File
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.math.ceil

internal object PlaceholderClip {

    /** The length of a clip the sample database doesn't score (question videos, tutor clips). */
    const val DEFAULT_SECONDS = 40

    /**
     * file_name -> length of each hazard clip in the SQL text: to the end of its fifth scoring
     * window (score_start + 5 * score_step) and two seconds more.
     */
    fun lengths(sql: File): Map<String, Int> {
        if (!sql.isFile) return emptyMap()
        val columns = listOf("id", "clip_name", "file_name", "score_start", "score_step", "category", "dvsa_category", "size")
        return SqlInserts.parse(sql.readText()).filter { it.table == "hazard_video" }.flatMap { insert ->
            val cols = insert.columns ?: columns
            insert.rows.mapNotNull { row ->
                val file = row.getOrNull(cols.indexOf("file_name")) as? String ?: return@mapNotNull null
                val start = (row.getOrNull(cols.indexOf("score_start")) as? Number)?.toDouble() ?: return@mapNotNull null
                val step = (row.getOrNull(cols.indexOf("score_step")) as? Number)?.toDouble() ?: return@mapNotNull null
                file to ceil(start + 5 * step).toInt() + 2
            }
        }.toMap()
    }

    /** ftyp, moov and mdat of a clip of [seconds]. */
    fun head(seconds: Int): ByteArray {
        val ftyp = box("ftyp", "isom".toByteArray(), ints(0x200), "isomiso2mp41".toByteArray())
        val moov0 = moov(seconds, 0)
        val moov = moov(seconds, ftyp.size + moov0.size + 8)
        return ftyp + moov + box("mdat", ByteArray(seconds * SAMPLE_SIZE))
    }

    /** Writes a clip of [seconds] that is [size] bytes long; false if [size] is too small for it. */
    fun write(out: OutputStream, size: Long, seconds: Int): Boolean {
        val head = head(seconds)
        val padding = size - head.size
        if (padding < 8 || padding > Int.MAX_VALUE) return false
        out.write(head)
        out.write(ints(padding.toInt()) + "free".toByteArray())
        val zeros = ByteArray(8192)
        var left = padding - 8
        while (left > 0) {
            val n = minOf(left, zeros.size.toLong()).toInt()
            out.write(zeros, 0, n)
            left -= n
        }
        return true
    }

    private const val SAMPLE_SIZE = 4
    private const val TIMESCALE = 1000

    private fun moov(seconds: Int, dataOffset: Int): ByteArray {
        val ms = seconds * TIMESCALE
        val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val mvhd = box("mvhd", ints(0, 0, 0, TIMESCALE, ms, 0x10000), shorts(0x100), ByteArray(10), matrix, ByteArray(24), ints(2))
        val tkhd = box("tkhd", ints(3, 0, 0, 1, 0, ms), ByteArray(8), shorts(0, 0, 0, 0), matrix, ints(16 shl 16, 16 shl 16))
        val mdhd = box("mdhd", ints(0, 0, 0, TIMESCALE, ms), shorts(0x55c4, 0))
        val hdlr = box("hdlr", ints(0, 0), "vide".toByteArray(), ByteArray(12), "placeholder\u0000".toByteArray())
        val sampleEntry = box("H263", ByteArray(6), shorts(1), ByteArray(16), shorts(16, 16),
            ints(0x480000, 0x480000, 0), shorts(1), ByteArray(32), shorts(0x18, 0xffff))
        val stbl = box("stbl",
            box("stsd", ints(0, 1), sampleEntry),
            box("stts", ints(0, 1, seconds, TIMESCALE)),
            box("stsc", ints(0, 1, 1, seconds, 1)),
            box("stsz", ints(0, SAMPLE_SIZE, seconds)),
            box("stco", ints(0, 1, dataOffset)),
        )
        val dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))))
        val minf = box("minf", box("vmhd", ints(1), ByteArray(8)), dinf, stbl)
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)))
    }

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val size = 8 + parts.sumOf { it.size }
        val buffer = ByteBuffer.allocate(size).putInt(size).put(type.toByteArray())
        parts.forEach { buffer.put(it) }
        return buffer.array()
    }

    private fun ints(vararg values: Int): ByteArray =
        ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()

    private fun shorts(vararg values: Int): ByteArray =
        ByteBuffer.allocate(2 * values.size).apply { values.forEach { putShort(it.toShort()) } }.array()
}

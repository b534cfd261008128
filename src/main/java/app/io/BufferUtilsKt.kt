package app.io

import bytes.BufferSegment
import bytes.SegmentBuffer
import bytes.TrieOptions

import kotlin.text.Charsets

public fun SegmentBuffer.readUtf8Line(newline: Long): String {
    return when {
        newline > 0 && getByte(newline - 1) == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readString(newline - 1, Charsets.UTF_8)
            skip(2L)
            result
        }

        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readString(newline, Charsets.UTF_8)
            skip(1L)
            result
        }
    }
}

fun SegmentBuffer.selectPrefix(options: TrieOptions, selectTruncated: Boolean): Int {
    val headSegment = head ?: return if (selectTruncated) -2 else -1
    var s: BufferSegment? = headSegment
    var data = headSegment.data
    var pos = headSegment.pos
    var limit = headSegment.limit

    val trie = options.trie
    var triePos = 0

    var prefixIndex = -1

    scan@ while (true) {
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        val nextStep: Int
        if (s == null) {
            break
        } else if (scanOrSelect < 0) {
            // Scan through the byte-strings and the trie at the same time.
            var scanByteCount = -1 * scanOrSelect
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) return prefixIndex // Fail 'cause we found a mismatch.
                val scanComplete = scanByteCount == 1
                val dataExhausted = pos == limit
                if (dataExhausted) {
                    s = s!!.next!! // Advance to the next buffer segment with this node's data.
                    pos = s.pos
                    data = s.data
                    limit = s.limit
                    if (s === headSegment) {
                        if (!scanComplete) break@scan // Fail 'cause we've exhausted the buffer but not the options.
                        s = null // We were exhausted at the same time as the options.
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
                scanByteCount--
            }
        } else {
            // Select a single byte and jump to its associated value.
            val byte = data[pos++].toInt() and 0xff
            val selectChoiceCount = scanOrSelect
            var selectLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == selectLimit) return prefixIndex // Fail 'cause the selection alternative didn't match.
                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + selectChoiceCount]
                    if (pos == limit) {
                        s = s!!.next!! // Advance to the next buffer segment with this node's data.
                        pos = s.pos
                        data = s.data
                        limit = s.limit
                        if (s === headSegment) {
                            s = null // No more segments! The next trie node will be our last.
                        }
                    }
                    break
                }
                triePos++
            }
        }

        if (nextStep >= 0) return nextStep // Reached a leaf: this is the matching option.
        triePos = -nextStep // Continue the search at the next trie node.
    }

    return when {
        selectTruncated -> -2 // Fail 'cause this option list may have been truncated.
        else -> prefixIndex // Fail with the last prefix or -1 if we have none.
    }
}

@JvmField
val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray(Charsets.UTF_8)

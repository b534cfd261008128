/*
 * Collects unrelated media, view, reflection and Compose helpers around one abstract base.
 * Instances implement the barcode Interface: encode turns the boolean pattern from the subclass's
 * encodeToPattern into a scaled BitGrid, while writeValue and writeValues push values through a
 * prepared SQLite statement that the subclass binds in bindValue. The companion's functions hold
 * no state and share only the constants, so they can be called in any order. They cover building
 * and parsing pssh boxes, parsing compact projection meshes, scanning WAV chunks, Jackson type
 * checks, header resizing, span-aware text measuring, bounds checks and two hand-built Compose
 * screens.
 */
package app.delegate.viewbinding

import accessibility.SemanticsHelper
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.View
import android.view.autofill.AutofillId
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import atoms.AtomParser
import autofill.AutofillApi26
import autofill.AutofillIdCompat
import barcode.Interface
import app.databinding.HeaderBinding
import compose.support.PersistentLocalMap
import collections.PersistentLocalMapBuilder
import colors.ColorTokens
import columns.columnMeasurePolicy
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeBindings
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.tasks.Task
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import common.hexDigits
import common.isSmallScreen
import drawing.CanvasPainter
import drm.PsshAtom
import entities.VideoQuestion
import errors.illegalState
import errors.invalidApplier
import extensions.painterResource
import extensions.styleModifier
import extractor.BitReader
import extractor.ExtractorInput
import features.featureItem
import futures.FutureBase
import futures.ListenerNode
import futures.WaiterNode
import util.Utils
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.zip.Inflater
import kotlinx.coroutines.suspendCancellableCoroutine
import matrix.BitGrid
import media.InflaterUtil
import media.MediaLog
import media.ParsableByteArray
import mesh.SubMesh
import data.model.QuestionRecord
import mutability.OwnershipToken
import nodeconfig.AxisRange
import nodeconfig.SemanticsActionKeys
import pixels.PixelRect
import projection.ProjectionMesh
import reflection.ClassUtils
import runtime.ComposerDefaults
import runtime.Composer
import runtime.CompositionLocalKey
import runtime.CompositionLocalMap
import runtime.NodeApplier
import runtime.ProvidedLocal
import runtime.ProvidedValueFactory
import scrolling.ScrollCandidate
import shapes.PercentCornerSize
import shapes.RoundedShape
import sqlite.DbConnection
import sqlite.DbStatement
import strings.StringJoins
import subtitles.CueStyle
import support.StaticMarker
import support.StringResources
import tasks.DirectExecutor
import tasks.TaskResumeListener
import textmeasure.TextMeasureApi29
import app.intro.compose.IconStyles
import typeinfo.TypeResolver
import ui.Alignments
import ui.EmptyModifier
import ui.Logging
import ui.UiModifier
import uk.syroza.db.pojo.Choice
import units.spOf
import updater.setNodeValue
import vectors.NodeVector
import viewbinding.FragmentViewBindingDelegate
import wav.ChunkHeader
import widgets.DurationFormatter

/**
 * Subclasses supply the statement binding, the bar pattern and the margin. The concrete methods
 * here fix the order of prepare, bind, step and reset, and how the pattern is scaled.
 */
abstract class MediaUtils:Interface {
    /**
     * Writes one value with a fresh statement. A null value returns before anything is prepared,
     * so no statement is created or stepped for it.
     */
    fun writeValue(connection: DbConnection, value: Any?) {
        if (value == null) return
        // use closes the statement after the single step, also when bindValue or step throws.
        connection.prepare(getTableName()).use { statement ->
            bindValue(statement, value)
            statement.step()
        }
    }

    abstract fun bindValue(stmt: DbStatement, value: Any)

    /**
     * Prepares one statement for the whole list and reuses it for each non-null entry. A null list
     * does nothing, and null entries are skipped without touching the statement.
     */
    fun writeValues(connection: DbConnection, values: List<Any?>?) {
        if (values == null) return
        connection.prepare(getTableName()).use { statement ->
            for (v in values) {
                if (v == null) continue
                bindValue(statement, v)
                statement.step()
                // Returns the statement to its ready state so the next iteration can bind and step
                // it again.
                statement.reset()
            }
        }
    }

    /**
     * Both write methods pass its result to connection.prepare as the statement source.
     */
    abstract fun getTableName(): String

    abstract fun getChildView(position: Int): View

    abstract fun isAvailable(): Boolean

    abstract fun drawCell(color: Float, size: Float, paint: CanvasPainter)

    /**
     * Quiet-zone width that encode uses when the hints carry no MARGIN entry; subclasses may
     * override it.
     */
    open fun getDefaultMargin(): Int = 10

    /**
     * Lays the pattern out in one row. The pattern plus the quiet zone must fit the width, each
     * bar is widened by the same whole-number factor, and the leftover columns are split evenly on
     * both sides. Every filled bar covers the full output height.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitGrid {
        require(contents.isNotEmpty()) { "Found empty contents" }
        require(width >= 0 && height >= 0) { "Negative size is not allowed. Input: ${width}x$height" }

        // A MARGIN hint wins over getDefaultMargin. Its value is read through toString().toInt(),
        // so a hint that is not an integer string throws NumberFormatException.
        var quietZone = getDefaultMargin()
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            quietZone = hints[EncodeHintType.MARGIN]!!.toString().toInt()
        }

        val codeBits = encodeToPattern(contents)
        // The quiet zone is counted once in codeWidth. The output is never narrower than codeWidth
        // and never lower than one row.
        val codeWidth = quietZone + codeBits.size
        val outputWidth = maxOf(width, codeWidth)
        val outputHeight = maxOf(height, 1)

        // Integer scaling factor, rounded down. Example: a 95-entry pattern with margin 10 gives
        // codeWidth 105. For width 300, multiple is 300 / 105 = 2 and leftPadding is (300 - 190) /
        // 2 = 55, so the bars span columns 55 to 244. With width 0 the output is 105 wide,
        // multiple is 1 and leftPadding is 5.
        val multiple = outputWidth / codeWidth
        var leftPadding = (outputWidth - (codeBits.size * multiple)) / 2

        val output = BitGrid(outputWidth, outputHeight)
        var x = leftPadding
        // x advances by multiple for every entry, filled or not, so false entries leave gaps as
        // wide as the bars.
        for (i in codeBits.indices) {
            if (codeBits[i]) {
                output.setRegion(x, 0, multiple, outputHeight)
            }
            x += multiple
        }
        return output
    }

    abstract fun onStateChanged(item: WaiterNode, reason: Thread)

    abstract fun onRangeChanged(item: WaiterNode, reason: WaiterNode)

    /**
     * Must return one entry per column of the unscaled code; encode fills a bar for each true
     * entry.
     */
    abstract fun encodeToPattern(contents: String): BooleanArray
    abstract fun equalsValues(
        event: FutureBase,
        item: Any,
        cameraPosition: Any
    ) : Boolean

    abstract fun matchesRange(
        event: FutureBase,
        lower: ListenerNode,
        cameraPosition: ListenerNode
    ): Boolean

    abstract fun matchesPoints(event: FutureBase?,
                               maxPoint: WaiterNode,
                               minPoint: WaiterNode
                    ): Boolean

    companion object {


        /**
         * FLAG_NONE also serves in this object as a plain zero for positions, padding and loop
         * starts.
         */
        const val FLAG_NONE = 0
        const val MODE_DEFAULT = 0
        const val OPTION_NONE = 0
        const val VERSION_FLAGS = 66305
        const val MODE_LEGACY = FLAG_NONE

        /**
         * Scans only the methods declared on clazz itself, not inherited ones. It returns the
         * first method that is static and carries a StaticMarker annotation, or null when none
         * does. If several qualify, the result follows the order of declaredMethods, which the JVM
         * does not fix.
         */
        @JvmStatic
        fun findStaticAnnotatedMethod(clazz: Class<*>): Method? {
            return clazz.declaredMethods.firstOrNull { method ->
                Modifier.isStatic(method.modifiers) && method.annotations.any { it is StaticMarker }
            }
        }

        /**
         * Wraps the factory in a FragmentViewBindingDelegate bound to this fragment, always
         * passing true as the third argument.
         */
        @JvmStatic
        fun viewBindingOf(
            fragment: Fragment,
            viewBindingFactory: (View) -> ViewBinding
        ): FragmentViewBindingDelegate<ViewBinding> {
            return FragmentViewBindingDelegate(fragment, viewBindingFactory, true)
        }

        /**
         * Walks the semantics tree below node and reports, through onNodeFound, each eligible
         * scrollable node with non-empty bounds. A LIFO stack handles plain nodes. When a
         * scrollable node is found, its subtree is walked by a recursive call one level deeper
         * instead of being pushed, so the nesting level counts scrollable ancestors only. Example:
         * with nestingLevel 0, a scrollable list is reported at level 1 and a scrollable row
         * inside it at level 2.
         */
        @JvmStatic
        fun forEachEligibleNode(
            node: androidx.compose.ui.semantics.b_2,
            nestingLevel: Int,
            onNodeFound: (ScrollCandidate) -> Unit
        ) {
            // Starts with room for 16 entries. Items are taken from the end, so children pushed
            // last are visited first.
            val stack = NodeVector(arrayOfNulls<androidx.compose.ui.semantics.b_2>(16))
            stack.addAll(stack.size, node.g(false, false, false))

            while (stack.isNotEmpty()) {
                val child = stack.removeAt(stack.size - 1) as androidx.compose.ui.semantics.b_2
                // A node rejected by SemanticsHelper.isEligible, or whose config holds the c_2.j
                // key, is dropped along with everything below it, because its children are never
                // pushed.
                if (!SemanticsHelper.isEligible(child)) continue

                val config = child.d
                if (config.props.containsKey(androidx.compose.ui.semantics.c_2.j)) continue

                val coordinates = child.c()
                // A missing coordinator calls illegalState and then throws a NullPointerException
                // if that call returns.
                if (coordinates == null) {
                    illegalState("Expected semantics node to have a coordinator.")
                    throw NullPointerException()
                }

                val bounds = androidx.compose.ui.layout.d_2.d(coordinates)
                // Each edge is rounded separately with Math.round, so a node spanning 10.4 to 10.6
                // becomes 10 to 11 and counts as non-empty.
                val left = Math.round(bounds.left)
                val top = Math.round(bounds.top)
                val right = Math.round(bounds.right)
                val bottom = Math.round(bounds.bottom)
                val boundsRect = PixelRect(left, top, right, bottom)

                // Nodes with empty bounds are skipped together with their children.
                if (left < right && top < bottom) {
                    // A node counts as scrollable only if it has both a scroll action and a scroll
                    // range whose maxValue, invoked now, is above zero. A scroll container whose
                    // content fits is therefore walked as a plain container.
                    val scrollAction = androidx.compose.ui.semantics.a_2.a(
                        config,
                        SemanticsActionKeys.scrollAction
                    ) as Function2<*, *, *>?
                    val scrollRange = androidx.compose.ui.semantics.a_2.a(
                        config,
                        androidx.compose.ui.semantics.c_2.q
                    ) as AxisRange?

                    if (scrollAction != null && scrollRange != null &&
                        (scrollRange.maxValue.invoke() as Number).toFloat() > 0.0f
                    ) {
                        val childLevel = nestingLevel + 1
                        onNodeFound(ScrollCandidate(child, childLevel, boundsRect, coordinates))

                        // Recurse into children with updated nesting.
                        forEachEligibleNode(child, childLevel, onNodeFound)
                        // Skips the push below, because the recursive call has already covered
                        // this node's children.
                        continue
                    }

                    // Non-scrollable nodes with non-empty bounds pass their children to the stack
                    // at the same nesting level.
                    stack.addAll(stack.size, child.g(false, false, false))
                }
            }
        }

        /**
         * Builds a complete pssh box in one buffer: size, type and version word, then the system
         * ID, then for version 1 the key ID count and the IDs, then the data size and the data.
         * ByteBuffer writes all of these big-endian by default.
         */
        @JvmStatic
        fun buildPsshBox(
            systemId: UUID,
            keyId: Array<UUID>?,
            data: ByteArray?
        ): ByteArray {
            val dataLength = data?.size ?: 0
            val keyIdsLength = (keyId?.size ?: 0) * 16
            // The 32 fixed bytes cover the size, type and version words, the 16-byte system ID and
            // the data-size field. Example: two key IDs and 10 data bytes give 32 + 10 + 4 + 32 =
            // 78.
            val boxLength = 32 + dataLength + if (keyId != null) (4 + keyIdsLength) else 0

            val boxBuffer = ByteBuffer.allocate(boxLength).apply {
                putInt(boxLength)
                putInt(1886614376 /* "pssh" */)
                // Version 1 when key IDs are present, otherwise version 0.
                putInt(if (keyId != null) 16777216 else 0)
                putLong(systemId.mostSignificantBits)
                putLong(systemId.leastSignificantBits)

                keyId?.let { ids ->
                    putInt(ids.size)
                    ids.forEach { singleKeyId ->
                        putLong(singleKeyId.mostSignificantBits)
                        putLong(singleKeyId.leastSignificantBits)
                    }
                }

                // For null or empty data nothing is written here. The four bytes reserved for the
                // data size stay zero in the freshly allocated buffer, so the box still states a
                // data size of 0.
                data?.takeIf { it.isNotEmpty() }?.let {
                    putInt(it.size)
                    put(it)
                }
            }
            return boxBuffer.array()
        }

        /**
         * Returns the data of a pssh box only when it parses and names systemId. A parse failure
         * returns null silently, while a system ID mismatch logs a warning first.
         */
        @JvmStatic
        fun getPsshData(
            systemId: UUID,
            schemeData: ByteArray
        ): ByteArray? {
            val psshAtom = parsePsshAtom(schemeData) ?: return null
            if (systemId != psshAtom.uuid as UUID?) {
                MediaLog.warn(
                    "PsshAtomUtil",
                    "UUID mismatch. Expected: $systemId, got: ${psshAtom.uuid as UUID?}."
                )
                return null
            }
            return psshAtom.data as ByteArray?
        }

        /**
         * Reads a pssh box from the start of the array and returns null instead of throwing for
         * anything it rejects: fewer than 32 bytes, a size field that differs from the array
         * length, another type, a version above 1, or a data size that does not match the
         * remaining bytes.
         */
        @JvmStatic
        fun parsePsshAtom(psshAtom: ByteArray): PsshAtom? {
            val atomData = ParsableByteArray(psshAtom)
            if (atomData.limit < 32) return null
            atomData.setPosition(FLAG_NONE)
            // After the size field is read, bytesLeft is the length minus four, so adding four
            // back means the stated size must equal the whole array length, e.g. 78 for a 78-byte
            // array.
            if (atomData.readInt() != atomData.bytesLeft() + 4) return null

            if (atomData.readInt() != 1886614376 /* "pssh" */) return null

            val atomVersion: Int = AtomParser.parseFullVersion(atomData.readInt())

            if (atomVersion > 1) {
                Logging.warn("Unsupported pssh version: ", atomVersion, "PsshAtomUtil")
                return null
            }

            val systemId: UUID = UUID(atomData.readLong(), atomData.readLong())
            // In version 1 the key IDs are skipped, 16 bytes each, and not returned.
            if (atomVersion == 1) {
                val keyIdCount: Int = atomData.readUnsignedIntToInt()
                atomData.skipBytes(keyIdCount * 16)
            }

            val dataSize: Int = atomData.readUnsignedIntToInt()
            // The data must end exactly at the end of the array; trailing or missing bytes reject
            // the box.
            if (dataSize != atomData.bytesLeft()) return null

            val data: ByteArray = ByteArray(dataSize)
            atomData.readBytes(data, 0, dataSize)
            return PsshAtom(systemId, atomVersion, data, 10)
        }

        /**
         * Maps a risk value to one of four colour resources: exactly 0, up to 40, 41 to 80, and
         * above 80. Negative values take the second branch, because that branch only checks risk
         * <= 40. For example, 40 and -5 both give the second colour and 41 gives the third.
         */
        @JvmStatic
        fun resolveLevelColor(context: Context, risk: Int): Int {
            val colorId = when {
                risk == 0 -> 2131100343
                risk <= 40 -> 2131099840
                risk in 41..80 -> 2131100164
                risk > 80 -> 2131100357
                else -> 2131099816
            }
            return context.getColor(colorId)
        }

        /**
         * Parses a compact mesh box: a version byte that must be 0, seven skipped bytes, a
         * compression tag, then a run of size-prefixed atoms of which only mesh atoms are decoded.
         * Any malformed part, at any depth, makes the whole call return null rather than a partial
         * list.
         */
        @JvmStatic
        fun parseCompactSegments(segmentData: ParsableByteArray): ArrayList<ProjectionMesh>? {
            // Version must always be 0.
            if (segmentData.readUnsignedByte() != 0) {
                return null
            }
            segmentData.skipBytes(7)

            var box = segmentData
            val compressionType = segmentData.readInt()
            if (compressionType == 1684433976 /* "dfl8" */) {
                // A compressed payload is inflated into a new buffer and parsed from there; a raw
                // payload is parsed in place from the current position.
                box = ParsableByteArray()
                // true selects raw deflate data without a zlib header or checksum. end in the
                // finally block frees the inflater's native memory whether inflation succeeds,
                // fails or throws.
                val inflater = Inflater(true)
                try {
                    if (!InflaterUtil.inflate(segmentData, box, inflater)) {
                        return null
                    }
                } finally {
                    inflater.end()
                }
            } else if (compressionType != 1918990112 /* "raw " */) {
                return null
            }

            // Atom offsets are absolute positions within box, so the loop compares them with its
            // limit. For a raw payload, parsing starts after the twelve bytes already read.
            val payloadSize = box.limit
            val result: ArrayList<ProjectionMesh> = ArrayList<ProjectionMesh>()

            var atomStartPosition: Int = box.position
            while (atomStartPosition < payloadSize) {
                val limit = box.readInt() + atomStartPosition
                // An atom size of zero or less would never advance the loop, and one reaching past
                // the payload would read beyond it, so both end the parse.
                if (limit <= atomStartPosition || limit > payloadSize) {
                    return null
                }
                // Atoms of any other type are jumped over by their declared size.
                if (box.readInt() != 1835365224 /* "mesh" */) {
                    box.setPosition(limit)
                    atomStartPosition = limit
                    continue
                }

                val segment: ProjectionMesh? = run parseMesh@{
                    val vertexCount = box.readInt()
                    // Caps on the vertex, coordinate and sub-mesh vertex counts bound the arrays
                    // allocated from sizes read out of the stream.
                    if (vertexCount > 10000) return@parseMesh null
                    val vertices = FloatArray(vertexCount)
                    for (index in 0 until vertexCount) {
                        vertices[index] = java.lang.Float.intBitsToFloat(box.readInt())
                    }

                    val coordinateCount = box.readInt()
                    if (coordinateCount > 32000) return@parseMesh null

                    val log2 = Math.log(2.0)
                    // Indices are stored in ceil(log2(2 * vertexCount)) bits, enough for a zigzag
                    // delta. Example: 100 vertices give ceil(log2 200) = 8 bits.
                    val vertexIndexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                    val bits = BitReader(box.data, 2, null)
                    // The bit reader shares box.data and starts at the byte where int reading
                    // stopped. From here the mesh is read bit by bit and box.position does not
                    // move.
                    bits.setPosition(box.position * 8)
                    val coordinates = FloatArray(coordinateCount * 5)
                    val previousIndices = IntArray(5)
                    var coordinateIndex = 0
                    for (coordinate in 0 until coordinateCount) {
                        for (component in 0 until 5) {
                            val previous = previousIndices[component]
                            val encoded = bits.readBits(vertexIndexBits)
                            // Zigzag-encoded delta to the previous index of the same component.
                            val vertexIndex = ((encoded shr 1) xor -(encoded and 1)) + previous
                            // Example: encoded 3 gives (1 xor -1) = -2 and encoded 4 gives 2, each
                            // added to the previous index. A result outside 0 until vertexCount
                            // rejects the mesh.
                            if (vertexIndex >= vertexCount || vertexIndex < 0) return@parseMesh null
                            coordinates[coordinateIndex] = vertices[vertexIndex]
                            // Each of the five components keeps its own previous index, and all
                            // start at 0.
                            previousIndices[component] = vertexIndex
                            coordinateIndex++
                        }
                    }

                    // Align to the next byte boundary.
                    bits.setPosition((bits.getPosition() + 7) and 7.inv())
                    // With the alignment above, bit position 13 becomes 16 and position 16 stays
                    // 16. The sub-mesh count is then read as a full 32-bit value.
                    val subMeshCount = bits.readBits(32)
                    val subMeshes = arrayOfNulls<SubMesh>(subMeshCount)
                    for (subMeshIndex in 0 until subMeshCount) {
                        val textureId = bits.readBits(8)
                        val drawMode = bits.readBits(8)
                        val subVertexCount = bits.readBits(32)
                        if (subVertexCount > 128000) return@parseMesh null

                        // Same width rule as for vertex indices, but sized by coordinateCount;
                        // e.g. 1000 coordinates give ceil(log2 2000) = 11 bits.
                        val coordinateIndexBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
                        val positions = FloatArray(subVertexCount * 3)
                        val textureCoordinates = FloatArray(subVertexCount * 2)
                        var index = 0
                        for (vertex in 0 until subVertexCount) {
                            val encodedIndex = bits.readBits(coordinateIndexBits)
                            // Unlike the coordinate loop, one running index is shared by all
                            // vertices of a sub-mesh and restarts at 0 for each sub-mesh.
                            index = ((encodedIndex shr 1) xor -(encodedIndex and 1)) + index
                            if (index < 0 || index >= coordinateCount) return@parseMesh null
                            val positionOffset = vertex * 3
                            val coordinateOffset = index * 5
                            // Each coordinate holds five floats: the first three become the vertex
                            // position and the last two its texture coordinates.
                            positions[positionOffset] = coordinates[coordinateOffset]
                            positions[positionOffset + 1] = coordinates[coordinateOffset + 1]
                            positions[positionOffset + 2] = coordinates[coordinateOffset + 2]
                            val uvOffset = vertex * 2
                            textureCoordinates[uvOffset] = coordinates[coordinateOffset + 3]
                            textureCoordinates[uvOffset + 1] = coordinates[coordinateOffset + 4]
                        }
                        subMeshes[subMeshIndex] = SubMesh(textureId, drawMode, positions, textureCoordinates)
                    }
                    ProjectionMesh(subMeshes)
                }

                if (segment == null) {
                    return null
                }
                result.add(segment)
                // Moves on by the atom's declared size, whatever position the bit reader reached
                // inside it.
                box.setPosition(limit)
                atomStartPosition = limit
            }
            return result
        }

        @JvmStatic
        fun asParameterizedType(type: Type?): ParameterizedType? {
            if (type is ParameterizedType) {
                return type
            } else if (type is WildcardType) {
                // Only a wildcard without lower bounds and with a single upper bound is unwrapped.
                if (type.lowerBounds.isEmpty() && type.upperBounds.size == 1) {
                    return asParameterizedType(type.upperBounds[0])
                }
            }
            return null
        }

        @JvmStatic
        fun asTypeVariable(type: Type?): TypeVariable<*>? {
            if (type is TypeVariable<*>) {
                return type
            } else if (type is WildcardType) {
                // Same unwrapping as in `asParameterizedType`.
                if (type.lowerBounds.isEmpty() && type.upperBounds.size == 1) {
                    return asTypeVariable(type.upperBounds[0])
                }
            }
            return null
        }

        @JvmStatic
        fun isTypeCompatible(resolver: TypeResolver, type: JavaType, declaredType: Type): Boolean {
            if (!type.A(resolver.resolve(declaredType).d)) {
                return false
            }
            val parameterized = asParameterizedType(declaredType)
            if (parameterized != null) {
                val rawType = parameterized.rawType
                if (Objects.equals(type.d, rawType)) {
                    val actualTypeArguments = parameterized.actualTypeArguments
                    val bindings: TypeBindings = type.h()
                    // A different number of arguments fails at once, before any pair is compared;
                    // e.g. a type with one binding is rejected against Map<K, V>.
                    if (bindings.e.size != actualTypeArguments.size) {
                        return false
                    }
                    for (index in 0 until bindings.e.size) {
                        if (!isTypeCompatible(resolver, bindings.d(index), actualTypeArguments[index])) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        /**
         * Shrinks the header on small screens and changes nothing on other screens. It sets the
         * image, the title size and both buttons first, then applyButtonSizes adjusts each
         * button's children.
         */
        @JvmStatic
        fun applyCompactLayout(
            fragment: Fragment,
            binding: HeaderBinding
        ) {
            if (fragment.isSmallScreen()) {
                val layoutParams = binding.image.layoutParams
                layoutParams.height = fragment.resources.getDimension(2131165362).toInt()
                layoutParams.width = fragment.resources.getDimension(2131165364).toInt()

                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                val btnTheory = binding.btnTheory
                val layoutParamsTheory = btnTheory.layoutParams
                // Both buttons take the same dimension resource as the image width for width and
                // height, so they end up square.
                layoutParamsTheory.height = fragment.resources.getDimension(2131165364).toInt()
                layoutParamsTheory.width = fragment.resources.getDimension(2131165364).toInt()

                val btnHazard = binding.btnHazard
                val layoutParamsHazard = btnHazard.layoutParams
                layoutParamsHazard.height = fragment.resources.getDimension(2131165364).toInt()
                layoutParamsHazard.width = fragment.resources.getDimension(2131165364).toInt()

                applyButtonSizes(fragment, btnTheory)
                applyButtonSizes(fragment, btnHazard)
            }
        }

        /**
         * Adjusts every direct child of the given layout. Text children get a bottom padding and a
         * 14 sp text size, image children get a square size with equal margins on all sides, and
         * other children are left as they are.
         */
        @JvmStatic
        fun applyButtonSizes(
            fragment: Fragment,
            header: LinearLayout
        ) {
            val childCount = header.childCount
            for (index in 0 until childCount) {
                val child = header.getChildAt(index)
                val view = child as? AppCompatTextView
                view?.apply {
                    setPadding(
                        FLAG_NONE,
                        FLAG_NONE,
                        FLAG_NONE,
                        fragment.resources.getDimension(2131165837).toInt()
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }

                (child as? AppCompatImageView)?.apply {
                    // The cast throws ClassCastException if an image child carries layout params
                    // of another type.
                    val layoutParams: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                    val centerSize = fragment.resources.getDimension(2131165369).toInt()
                    val spacing = fragment.resources.getDimension(2131165363).toInt()

                    layoutParams.width = centerSize
                    layoutParams.height = centerSize
                    layoutParams.setMargins(spacing, spacing, spacing, spacing)
                }
            }
        }

        /**
         * Advances input to the chunk whose id equals fourCC and returns its header, skipping
         * every other chunk with a warning.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun findWavChunk(
            fourCC: Int,
            dataReaderInput: ExtractorInput,
            dataStash: ParsableByteArray
        ): ChunkHeader {
            var chunkHeader = ChunkHeader.peek(
                dataReaderInput,
                dataStash
            )
            while (chunkHeader.id != fourCC) {
                Logging.warn(
                    "Ignoring unknown WAV chunk: ",
                    chunkHeader.id,
                    "WavHeaderReader"
                )
                // The skip covers the eight-byte id and size header plus the body; e.g. a chunk of
                // size 26 is skipped by 34 bytes. The sum is computed as a Long so it cannot
                // overflow.
                val sizeof = chunkHeader.size + 8L
                // skipFully takes an Int, so a skip above Int.MAX_VALUE is reported as a
                // ParserException instead of being truncated.
                if (sizeof > Int.MAX_VALUE) {
                    throw ParserException.c("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id)
                }
                dataReaderInput.skipFully(sizeof.toInt())
                chunkHeader = ChunkHeader.peek(
                    dataReaderInput,
                    dataStash
                )
            }
            return chunkHeader
        }

        @JvmStatic
        fun createIntState(i: Int): ParcelableSnapshotMutableIntState = ParcelableSnapshotMutableIntState(i)

        /**
         * Returns null below API 26; from API 26 it wraps the view's AutofillId in
         * AutofillIdCompat.
         */
        @JvmStatic
        fun createAutofillId(view: View): AutofillIdCompat? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id: AutofillId = AutofillApi26.getAutofillId(view)
                AutofillIdCompat(id)
            } else null
        }

        @JvmStatic
        fun isAtLeastApi26(): Boolean {
            return Build.VERSION.SDK_INT >= 26
        }

        // Bounds of the text range; with metric-affecting spans each run is measured separately.
        @JvmStatic
        fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            if (text is Spanned) {
                // Searching from start - 1, a transition found before end means a metric-affecting
                // span begins or ends inside the range. The text is then split into runs with
                // uniform spans; otherwise the plain measurement below is used.
                if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    val bounds = Rect()
                    val runBounds = Rect()
                    val runPaint = TextPaint()
                    var runStart = start
                    while (runStart < end) {
                        val runEnd = text.nextSpanTransition(runStart, end, MetricAffectingSpan::class.java)
                        val spans = text.getSpans(runStart, runEnd, MetricAffectingSpan::class.java)
                        // runPaint is reset from the base paint for every run, so one run's span
                        // changes do not carry into the next run.
                        runPaint.set(paint)
                        for (span in spans) {
                            // Empty spans are skipped so they do not change the measuring state of
                            // a run they only touch.
                            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                                span.updateMeasureState(runPaint)
                            }
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            TextMeasureApi29.getTextBounds(runPaint, text, runStart, runEnd, runBounds)
                        } else {
                            runPaint.getTextBounds(text.toString(), runStart, runEnd, runBounds)
                        }
                        // Run widths are summed into right while left stays 0, and top and bottom
                        // take the extremes. Because bounds starts at all zeros, top never rises
                        // above 0 and bottom never drops below 0. Example: runs of width 30 and 20
                        // with tops -12 and -15 give right 50 and top -15.
                        val right = bounds.right
                        bounds.right = runBounds.width() + right
                        bounds.top = Math.min(bounds.top, runBounds.top)
                        bounds.bottom = Math.max(bounds.bottom, runBounds.bottom)
                        runStart = runEnd
                    }
                    return bounds
                }
            }
            val rect = Rect()
            // From API 29 the CharSequence is measured directly; older levels measure a String
            // copy of the whole text with the same indices.
            if (Build.VERSION.SDK_INT >= 29) {
                TextMeasureApi29.getTextBounds(paint, text, start, end, rect)
            } else {
                paint.getTextBounds(text.toString(), start, end, rect)
            }
            return rect
        }

        /**
         * Accepts 0 until size. For a three-element list, index 3 or -1 throws
         * IndexOutOfBoundsException with both numbers in the message.
         */
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            list: List<*>
        ) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        /**
         * Returns a default value for the given type, checked in this order: a boxed zero or false
         * for primitives, the NON_EMPTY marker when type.v() or type.b() holds, an empty string
         * for String, the epoch as a Date or GregorianCalendar where type.A accepts those classes,
         * and null for anything else.
         */
        @JvmStatic
        fun getDefaultValue(type: JavaType): Any? {
            val raw = type.d
            // Only primitive classes take this branch; a primitive not listed below throws
            // IllegalArgumentException.
            val prim: Class<*>? = ClassUtils.primitiveType(raw)
            if (prim != null) {
                if (prim == Integer.TYPE) {
                    return Integer.valueOf(0)
                }

                if (prim == java.lang.Long.TYPE) {
                    return java.lang.Long.valueOf(0)
                }

                if (prim == java.lang.Boolean.TYPE) {
                    return java.lang.Boolean.FALSE
                }

                if (prim == java.lang.Double.TYPE) {
                    return java.lang.Double.valueOf(0.0)
                }

                if (prim == java.lang.Float.TYPE) {
                    return java.lang.Float.valueOf(0.0f)
                }

                if (prim == java.lang.Byte.TYPE) {
                    return java.lang.Byte.valueOf(0.toByte())
                }

                if (prim == java.lang.Short.TYPE) {
                    return java.lang.Short.valueOf(0.toShort())
                }

                if (prim == Character.TYPE) {
                    return Character.valueOf('\u0000')
                }

                throw IllegalArgumentException(
                    StringJoins.appendClassName(prim, StringBuilder("Class "), " is not a primitive type")
                )
            }

            if (type.v() || type.b()) {
                return JsonInclude.Include.NON_EMPTY
            }

            if (raw == String::class.java) {
                return ""
            }

            if (type.A(Date::class.java)) {
                return Date(0L)
            }

            // The calendar uses the default time zone and locale, with its time set to 0 ms since
            // the epoch.
            if (type.A(Calendar::class.java)) {
                val cal: Calendar = GregorianCalendar()
                cal.setTimeInMillis(0L)
                return cal
            }
            return null
        }

        /**
         * Returns a hint message for date/time types that need separate Jackson modules, or null
         * for other types. A java.time class only counts when it sits directly in that package.
         */
        @JvmStatic
        fun getUnsupportedTypeMessage(type: JavaType): String? {
            var kind: String
            var moduleName: String
            val cn = type.d.name
            if (cn.startsWith("java.time.")) {
                // The prefix "java.time." is ten characters, so a dot at index 10 or later marks a
                // subpackage. java.time.LocalDate gets a message, while
                // java.time.chrono.HijrahDate gets null.
                if (cn.indexOf('.', 10) >= 0) {
                    return null
                }

                kind = "Java 8 date/time"
                moduleName = "com.fasterxml.jackson.datatype:jackson-datatype-jsr310"
            } else if (cn.startsWith("org.joda.time.")) {
                kind = "Joda date/time"
                moduleName = "com.fasterxml.jackson.datatype:jackson-datatype-joda"
            } else {
                return null
            }

            return String.format(
                "%s type %s not supported by default: add Module \"%s\" to enable handling",
                kind,
                ClassUtils.describeType(type),
                moduleName
            )
        }

        /**
         * Takes the value provided in locals, or the local's own default holder when none is
         * provided. That factory then reads its value in the context of locals.
         */
        @JvmStatic
        fun readCompositionLocal(locals: CompositionLocalMap, local: CompositionLocalKey): Any? {
            val entry = locals.get(local) ?: (local.defaultValueHolder())
            return (entry as ProvidedValueFactory).readValue(locals)
        }

        /**
         * Builds a fresh map that holds only the values provided here, not the parent's entries. A
         * value that may not override is dropped when parentLocals already holds its local. Each
         * kept value becomes state through updatedStateOf, which receives the entry previousLocals
         * had for the same local so it can be reused.
         */
        @JvmStatic
        fun updateCompositionMap(
            values: Array<ProvidedLocal>,
            parentLocals: CompositionLocalMap,
            previousLocals: CompositionLocalMap
        ): PersistentLocalMap {
            val empty = PersistentLocalMap.EMPTY
            val builder = PersistentLocalMapBuilder()
            // The builder starts from the empty map's node and size, with a new ownership token
            // for this build.
            builder.ownership = OwnershipToken()
            builder.node = empty.node
            builder.size = empty.size
            builder.map = empty
            for (provided in values) {
                val local = provided.compositionLocal as CompositionLocalKey
                // A value that may not override is dropped when the parent already provides it.
                if (!provided.canOverride) {
                    if (parentLocals.containsKey(local)) {
                        continue
                    }
                }
                // previous is null when the local was not in previousLocals.
                val previous = previousLocals.get(local) as ProvidedValueFactory?
                builder.put(local, local.updatedStateOf(provided, previous))
            }
            return builder.build()
        }

        /**
         * Combines a base style with the styles that the selectors ss name in map. Without a base,
         * a single selector returns the mapped style object itself, and several selectors are
         * chained into a new CueStyle in array order. With a base, each mapped style is chained
         * onto the base, which is changed in place and returned.
         */
        @JvmStatic
        fun mergeSelection(
            style: CueStyle?,
            ss: Array<String>?,
            map: Map<String, CueStyle?>
        ): CueStyle? {
            when {
                style == null -> when {
                    // No base and no selectors gives null. An empty selector array also ends as
                    // null, through the final return.
                    ss == null -> return null
                    ss.size == 1 -> {
                        // May be null when map has no entry for the selector.
                        return map[ss[0]]
                    }

                    ss.size > 1 -> {
                        val merged = CueStyle()
                        ss.forEach { k ->
                            merged.chain(map[k])
                        }
                        return merged
                    }
                }

                ss != null && ss.size == 1 -> {
                    style.chain(map[ss[0]])
                    return style
                }

                ss != null && ss.size > 1 -> {
                    ss.forEach {
                        style.chain(map[it])
                    }
                }
            }

            // Reached by the multi-selector case with a base, and by every case with no selectors
            // or an empty array, returning style as it stands or null.
            return style
        }

        /**
         * Compares length bytes of a from thisOffset with b from thatOffset and stops at the first
         * difference. A length of zero or less returns true without reading anything. A range that
         * runs past either array throws ArrayIndexOutOfBoundsException when the loop reaches it.
         */
        @JvmStatic
        fun regionMatches(
            thisOffset: Int,
            thatOffset: Int,
            length: Int,
            a: ByteArray,
            b: ByteArray
        ): Boolean {
            var i = FLAG_NONE
            while (i < length) {
                val da = a[thisOffset + i]
                val db = b[thatOffset + i]
                if (da != db) {
                    return false
                }
                i++
            }
            return true
        }

        /**
         * Throws unless offset and byteCount are non-negative and offset + byteCount fits within
         * size.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // In Kotlin the infix or binds tighter than <, so the first test is (offset or
            // byteCount) < 0, which holds when either value has its sign bit set. Writing size -
            // offset < byteCount avoids adding offset and byteCount, which could overflow.
            // Example: size 10, offset 4 and byteCount 7 throw because 6 < 7.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Returns the hexDigits entries for the high and the low nibble of the byte.
         */
        @JvmStatic
        fun byteToHex(input: Byte): String {
            val hexChars = hexDigits
            val i = input.toInt()
            // toInt sign-extends the byte, and the masks keep only four bits. Byte -1 becomes -1,
            // then (-1 shr 4) and 15 = 15 and -1 and 15 = 15, so both indices are 15.
            val index1 = (i shr 4) and 0x0F // High nibble
            val index2 = i and 0x0F          // Low nibble
            return hexChars[index1].toString() + hexChars[index2]
        }

        /**
         * Writes alternating runs of values into out from offset, the first run using the value of
         * firstRunIsFalse as given. It returns the total length written, not the end position.
         * Example: runs [2, 3], firstRunIsFalse true and offset 4 write true at 4 and 5 and false
         * at 6 to 8, and return 5.
         */
        @JvmStatic
        fun fillRuns(out: BooleanArray, offset: Int, runs: IntArray, firstRunIsFalse: Boolean): Int {
            var offset = offset
            var pixel = firstRunIsFalse
            var sum = FLAG_NONE
            for (run in runs) {
                for (step in 0 until run) {
                    // A run past the end of out throws ArrayIndexOutOfBoundsException after the
                    // earlier cells are written.
                    out[offset] = pixel
                    offset++
                }
                sum += run
                pixel = !pixel
            }
            return sum
        }

        /**
         * Returns the result of a Task inside a coroutine. When task.k() is true the outcome is
         * taken at once: a non-null g() is rethrown, a true j() becomes a CancellationException,
         * and otherwise h() is returned. When k() is false, the coroutine suspends until the
         * TaskResumeListener, registered through b with DirectExecutor, resumes it.
         */
        @JvmStatic
        suspend fun awaitTask(task: Task<*>): Any? {
            if (task.k()) {
                val exception = task.g()
                if (exception != null) {
                    throw exception
                }

                if (task.j()) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.h()
            }
            return suspendCancellableCoroutine { continuation ->
                task.b(DirectExecutor.INSTANCE, TaskResumeListener(continuation))
            }
        }

        /**
         * Emits a fixed info screen through the raw composer. An outer centred column holds a
         * spacer node, a title text and a banner box. Inside the banner box sits an inner column
         * of three feature items, separated by two DurationFormatter.render calls. Each layout
         * node follows the same sequence: check the applier, open the node, create or reuse it,
         * set the measure policy, locals, key hash and modifier, and close it later with q(true).
         */
        @JvmStatic
        fun SecondaryInfoContent(composer: Composer?, i: Int) {
            val impl = composer as androidx.compose.runtime.d_2
            impl.U(1798964011)
            // The body is skipped only when i is 0 and y() allows it. The restart block below
            // passes i or 1, which is never 0, so a restarted call always emits again.
            if (i == 0 && impl.y()) {
                impl.N()
            } else {
                val root = EmptyModifier.instance
                val spacing = 32f
                val columnModifier = styleModifier(androidx.compose.foundation.layout.i_2.d(root, 0.0f, 0.0f, spacing, 7))
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = columnMeasurePolicy(androidx.compose.foundation.layout.a_2.b, centerHorizontally, impl, 48)
                val columnKeyHash = impl.P
                val columnLocals = impl.n()
                val columnContent = androidx.compose.ui.b_2.b(impl, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                // Checked once and reused before each of the three nodes. Without a NodeApplier,
                // invalidApplier is called and a NullPointerException is thrown.
                val hasApplier = impl.a is NodeApplier
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // When O is set, the node is created through nodeFactory; otherwise f0() is called
                // instead. Either way, the setters below apply to the current node.
                impl.W()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.f0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d_2.e
                setNodeValue(impl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.d_2.d
                setNodeValue(impl, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.d_2.f
                // The key hash is stored only when O is set, or when I() differs from the hash P
                // captured before the node was opened.
                if (impl.O || impl.I() != columnKeyHash) {
                    Utils.applyCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.d_2.c
                setNodeValue(impl, columnContent, setModifier)

                // A separate empty node whose modifier is built from the same spacing of 32.
                // ComposeBox closes this node itself, so no extra q(true) is needed for it here.
                ComposeBox(androidx.compose.foundation.layout.l_2.c(root, spacing), impl)

                val titleModifier = androidx.compose.foundation.layout.i_2.c(root, spacing, 0.0f, 2)
                val title = StringResources.stringOf(2131952401, impl)
                val titleStyle = IconStyles.titleStyle
                val titleSize = spOf(24)
                androidx.compose.material3.e_2.a(
                    title, titleModifier, ColorTokens.textColor, titleSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, impl, 3504, 1572864, 65520
                )

                // The banner image reaches the screen only through this modifier; the box node has
                // no other content apart from the column nested in it.
                val bannerModifier = androidx.compose.ui.draw.a_2.d(
                    androidx.compose.ui.graphics.b_2.j(root, 1.1f, 1.1f, 0.0f, null, false, 131068),
                    painterResource(2131231153, impl, 6), null, null, 0.0f, null, 62
                )
                val boxPolicy = androidx.compose.foundation.layout.c_2.e(Alignments.boxAlignment, false)
                val boxKeyHash = impl.P
                val boxLocals = impl.n()
                val boxContent = androidx.compose.ui.b_2.b(impl, bannerModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.f0()
                }
                setNodeValue(impl, boxPolicy, setMeasurePolicy)
                setNodeValue(impl, boxLocals, setLocals)
                if (impl.O || impl.I() != boxKeyHash) {
                    Utils.applyCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                setNodeValue(impl, boxContent, setModifier)

                // The feature column is opened while the banner box is still open, so it is laid
                // out inside the box.
                val itemsModifier = androidx.compose.foundation.layout.i_2.c(root, 77f, 0.0f, 2)
                    .then(androidx.compose.foundation.layout.l_2.c)
                val itemsPolicy = columnMeasurePolicy(androidx.compose.foundation.layout.a_2.c, centerHorizontally, impl, 54)
                val itemsKeyHash = impl.P
                val itemsLocals = impl.n()
                val itemsContent = androidx.compose.ui.b_2.b(impl, itemsModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.f0()
                }
                setNodeValue(impl, itemsPolicy, setMeasurePolicy)
                setNodeValue(impl, itemsLocals, setLocals)
                if (impl.O || impl.I() != itemsKeyHash) {
                    Utils.applyCompositeKeyHash(itemsKeyHash, impl, itemsKeyHash, setKeyHash)
                }
                setNodeValue(impl, itemsContent, setModifier)

                // Items and separators are emitted in this order, and each label is resolved
                // through the current composer.
                featureItem(2131231242, 6, impl, StringResources.stringOf(2131951702, impl))
                DurationFormatter.render(impl, 0)
                featureItem(2131231243, 6, impl, StringResources.stringOf(2131952061, impl))
                DurationFormatter.render(impl, 0)
                featureItem(2131231244, 6, impl, StringResources.stringOf(2131951671, impl))
                // Three closes, innermost first: the feature column, the banner box and the outer
                // column. A missing close would nest all later content inside these nodes.
                impl.q(true)
                impl.q(true)
                impl.q(true)
            }
            val scope = impl.s()
            if (scope != null) {
                // When s() returns a scope, its block re-invokes this function with the next
                // composer, so recomposition can restart from here.
                scope.block = { nextComposer: Composer?, _: Int -> SecondaryInfoContent(nextComposer, i or 1) }
            }
        }

        // Emits a layout node without content for the given modifier.
        @JvmStatic
        fun ComposeBox(modifier: UiModifier, composer: Composer?) {
            // Follows the same node sequence as the screens but opens no group and has no
            // children. It sets the key hash after the modifier, and it closes its own node, so
            // callers must not close it again.
            val policy = androidx.compose.foundation.layout.n_2.a
            val impl = composer as androidx.compose.runtime.d_2
            val keyHash = impl.P
            val content = androidx.compose.ui.b_2.b(impl, modifier)
            val locals = impl.n()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            if (impl.a !is NodeApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.W()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.f0()
            }
            setNodeValue(impl, policy, androidx.compose.ui.node.d_2.e)
            setNodeValue(impl, locals, androidx.compose.ui.node.d_2.d)
            setNodeValue(impl, content, androidx.compose.ui.node.d_2.c)
            val setKeyHash = androidx.compose.ui.node.d_2.f
            if (impl.O || impl.I() != keyHash) {
                Utils.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            impl.q(true)
        }

        /**
         * Packs two floats into one Long, the first in the high 32 bits and the second in the low
         * 32. Example: 1f and 2f give 0x3F800000_40000000.
         */
        @JvmStatic
        fun packFloats(f2: Float, f3: Float): Long {
            val int1: Int = java.lang.Float.floatToRawIntBits(f2)
            val int2: Int = java.lang.Float.floatToRawIntBits(f3)
            // The mask stops a negative second value, such as -1f, from sign-extending over the
            // high half.
            return (int1.toLong() shl 32) or (int2.toLong() and 0xFFFFFFFFL)
        }

        // True when both packed halves are the same NaN pattern.
        @JvmStatic
        fun isInfiniteSize(packedValue: Long): Boolean {
            // The mask clears both sign bits, so NaN halves of either sign match.
            // packFloats(Float.NaN, Float.NaN) gives 0x7FC00000_7FC00000 and returns true, while a
            // single NaN half returns false.
            return (packedValue and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L
        }

        /**
         * Close-screen variant of SecondaryInfoContent. It has the same column, title, banner box
         * and nested feature column, with other strings and icons, and a round clickable close
         * icon before the title that calls onCloseClicked.
         */
        @JvmStatic
        fun CloseButton(onCloseClicked: () -> Unit, composer: Composer?, i: Int) {
            val impl = composer as androidx.compose.runtime.d_2
            impl.U(-1745789437)
            // When the bits in mask 6 are unset, i(onCloseClicked) chooses 4 or 2, which is ORed
            // into i; otherwise i is used unchanged.
            val changed: Int = if ((i and 6) == 0) {
                (if (impl.i(onCloseClicked)) 4 else 2) or i
            } else {
                i
            }
            // Skips only when the low two bits equal 2 and y() allows it. The restart passes i or
            // 1, which sets bit 0, so the low bits become 1 or 3 and the body runs. Example: a
            // first call with i = 0 where i(...) returns false gives changed 2, which may skip.
            if ((changed and 3) == 2 && impl.y()) {
                impl.N()
            } else {
                val root = EmptyModifier.instance
                val spacing = 32f
                val columnModifier = androidx.compose.foundation.layout.i_2.d(root, 0.0f, 0.0f, spacing, 7)
                val centerHorizontally = Alignments.centerHorizontally
                val arrangement = androidx.compose.foundation.layout.a_2.c
                val columnPolicy = columnMeasurePolicy(arrangement, centerHorizontally, impl, 54)
                val columnKeyHash = impl.P
                val columnLocals = impl.n()
                val columnContent = androidx.compose.ui.b_2.b(impl, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                val hasApplier = impl.a is NodeApplier
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.f0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d_2.e
                setNodeValue(impl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.d_2.d
                setNodeValue(impl, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.d_2.f
                if (impl.O || impl.I() != columnKeyHash) {
                    Utils.applyCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.d_2.c
                setNodeValue(impl, columnContent, setModifier)

                val corner = PercentCornerSize(50)
                val iconModifier = androidx.compose.ui.draw.a_2.a(root, RoundedShape(corner, corner, corner, corner))
                    .then(HorizontalAlignElement())
                // Masking with 14 and getting 4 means i(onCloseClicked) reported the callback as
                // changed.
                val callbackChanged = (changed and 0xe) == 4
                var onClick = impl.I()
                // The stored click lambda is reused across recompositions. A new lambda is created
                // and stored with c0 only when the callback changed or the slot still holds
                // ComposerDefaults.empty, so the click modifier keeps receiving the same lambda
                // otherwise.
                if (callbackChanged || onClick === ComposerDefaults.empty) {
                    onClick = { onCloseClicked() }
                    impl.c0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val closeModifier = styleModifier(
                    androidx.compose.foundation.layout.i_2.a(
                        androidx.compose.foundation.e_2.a(iconModifier, onClick as () -> Unit), 16f
                    )
                )
                val closeIcon = painterResource(2131231196, impl, 6)
                val tint = ColorTokens.textColor
                androidx.compose.material3.d_2.a(closeIcon, "Close icon", closeModifier, tint, impl, 3120, 0)

                val titleModifier = androidx.compose.foundation.layout.i_2.c(root, spacing, 0.0f, 2)
                val title = StringResources.stringOf(2131952346, impl)
                val titleStyle = IconStyles.titleStyle
                androidx.compose.material3.e_2.a(
                    title, titleModifier, tint, spOf(24), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, impl, 3504, 1572864, 65520
                )

                val bannerModifier = androidx.compose.ui.draw.a_2.d(
                    androidx.compose.ui.graphics.b_2.j(root, 1.1f, 1.1f, 0.0f, null, false, 131068),
                    painterResource(2131231153, impl, 6), null, null, 0.0f, null, 62
                )
                val boxPolicy = androidx.compose.foundation.layout.c_2.e(Alignments.boxAlignment, false)
                val boxKeyHash = impl.P
                val boxLocals = impl.n()
                val boxContent = androidx.compose.ui.b_2.b(impl, bannerModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.f0()
                }
                setNodeValue(impl, boxPolicy, setMeasurePolicy)
                setNodeValue(impl, boxLocals, setLocals)
                if (impl.O || impl.I() != boxKeyHash) {
                    Utils.applyCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                setNodeValue(impl, boxContent, setModifier)

                val itemsModifier = androidx.compose.foundation.layout.i_2.c(root, 77f, 0.0f, 2)
                    .then(androidx.compose.foundation.layout.l_2.c)
                val itemsPolicy = columnMeasurePolicy(arrangement, centerHorizontally, impl, 54)
                val itemsKeyHash = impl.P
                val itemsLocals = impl.n()
                val itemsContent = androidx.compose.ui.b_2.b(impl, itemsModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.f0()
                }
                setNodeValue(impl, itemsPolicy, setMeasurePolicy)
                setNodeValue(impl, itemsLocals, setLocals)
                if (impl.O || impl.I() != itemsKeyHash) {
                    Utils.applyCompositeKeyHash(itemsKeyHash, impl, itemsKeyHash, setKeyHash)
                }
                setNodeValue(impl, itemsContent, setModifier)

                featureItem(2131231246, 6, impl, StringResources.stringOf(2131952370, impl))
                DurationFormatter.render(impl, 0)
                featureItem(2131231247, 6, impl, StringResources.stringOf(2131952289, impl))
                DurationFormatter.render(impl, 0)
                featureItem(2131231248, 6, impl, StringResources.stringOf(2131952398, impl))
                // Closes the feature column, the banner box and the outer column, innermost first.
                impl.q(true)
                impl.q(true)
                impl.q(true)
            }
            val scope = impl.s()
            if (scope != null) {
                // The restart block captures onCloseClicked, so a restart reuses the same
                // callback.
                scope.block = { nextComposer: Composer?, _: Int -> CloseButton(onCloseClicked, nextComposer, i or 1) }
            }
        }

        /**
         * Checks a half-open range from fromIndex until toIndex: order first, then the lower
         * bound, then the upper bound. fromIndex 2 with toIndex 1 throws IllegalArgumentException
         * even for an empty list. toIndex equal to size passes, and fromIndex equal to toIndex
         * passes as an empty range.
         */
        @JvmStatic
        fun checkRangeIndices(
            fromIndex: Int,
            toIndex: Int,
            list: List<*>
        ) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }

            if (fromIndex < 0) {
                throw IndexOutOfBoundsException(StringJoins.join("fromIndex (", fromIndex, ") is less than 0."))
            }

            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * Peeks the first chunk header and the form type after it. Returns true only for a RIFF or
         * RF64 chunk followed by WAVE, and logs an unexpected form type before returning false.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun isWavHeader(
            input: ExtractorInput
        ): Boolean {
            val scratch = ParsableByteArray(8)
            val chunkId = ChunkHeader.peek(input, scratch).id
            if (chunkId != 1380533830 /* "RIFF" */
                && chunkId != 1380333108 /* "RF64" */
            ) {
                return false
            }
            // The next four peeked bytes, which follow the chunk header, are taken as the form
            // type.
            input.peekFully(
                scratch.data, /* offset= */0, /* length= */4
            )
            // Rewinds scratch so readInt reads the four bytes just placed at its start.
            scratch.setPosition(0)
            val formType = scratch.readInt()
            if (formType != 1463899717 /* "WAVE" */) {
                MediaLog.error("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        /**
         * Copies a VideoQuestion into a QuestionRecord. The choice is converted through
         * Choice.fromValue, five fields are passed as null, and l fills the last field.
         */
        @JvmStatic
        fun toQuestionItem(item: VideoQuestion, l: Long?): QuestionRecord {
            return QuestionRecord(
                item.id, item.vehicleType,
                    item.topic, Choice.fromValue(
                        item.choice
                    ),
                item.text, item.media, item.answerA, item.answerB,
                item.answerC, item.answerD, item.explanation,
                null, null, null, null, null, l
            )
        }

    }
}

/*
 * Converts font sizes between sp and dp by interpolating over two index-paired lookup tables, and
 * each direction calls Converters.interpolate with the tables swapped. Equality and hashing use
 * array contents, not references.
 */
package text.fontscale

import interpolation.Converters

class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) : ConverterBase {

    val fromSpValues: FloatArray

    val toDpValues: FloatArray

    init {

        // Each index pairs one sp value with one dp value, so mismatched or empty tables throw
        // IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) { "Array lengths must match and be nonzero" }

        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun dpToSp(dp: Float): Float {
        // The dp table serves as the input axis here and the sp table as the output.
        return Converters.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun spToDp(sp: Float): Float {
        return Converters.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FontScaleConverter) return false
        return fromSpValues.contentEquals(o.fromSpValues) && toDpValues.contentEquals(o.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            '}'
    }
}

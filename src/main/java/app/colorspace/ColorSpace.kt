/*
 * Abstract base for color spaces identified by a name, a 64-bit model value and an id. Subclasses
 * supply component ranges, XYZ and luminance conversion and conversion into another space, while
 * the base validates its fields on construction and defines equality, hashing and a fixed text
 * form.
 */
package app.colorspace

/**
 * Base type for types of color spaces.
 */
abstract class ColorSpace(val name: String, val model: Long, val id: Int) {

    init {
        if (name.isEmpty()) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        // Valid ids run from -1 to 63 inclusive, so -2 or 64 throws.
        if (id < -1 || id > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open val isWideGamut: Boolean
        get() = false

    abstract fun toXyz(x: Float, y: Float, z: Float): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    abstract fun convertTo(x: Float, y: Float, z: Float, alpha: Float, destination: ColorSpace): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val colorSpace = other as ColorSpace
        if (id != colorSpace.id) return false
        if (name != colorSpace.name) return false
        // The models are compared through ColorSpaceUtils.isSameModel rather than with ==.
        return ColorSpaceUtils.isSameModel(model, colorSpace.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Folds the 64-bit model into an Int by XORing its high and low halves.
        result = 31 * result + (model xor (model ushr 32)).toInt()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorSpaceUtils.modelName(model)})"
    }
}

package app.colorspace

import androidx.compose.ui.graphics.colorspace.Rgb
import color.ColorTokens
import util.StringResources

/**
 * Converts colors between two color spaces through XYZ, optionally scaling
 * the XYZ components by a per-component matrix.
 */
open class ColorTransform {
    private val source: ColorSpace
    private val intermediate: ColorSpace
    private val destination: ColorSpace

    /**
     * Per-component XYZ scale, or null when no scaling is applied.
     */
    private val matrix: FloatArray?

    constructor(
        source: ColorSpace, intermediate: ColorSpace,
        destination: ColorSpace,
        matrix: FloatArray?,
    ) {
        this.source = source
        this.intermediate = intermediate
        this.destination = destination
        this.matrix = matrix
    }

    /**
     * Creates a new transform to convert colors from the source color space
     * to the specified destination color space.
     *
     * @param source The color space of the source colors.
     * @param destination The color space of the resulting colors.
     * @param renderIntent The render intent describing the transformation
     */
    constructor(source: ColorSpace, destination: ColorSpace, renderIntent: Int) {
        // A side using the unspecified model is replaced by StringResources.orDefault before any
        // conversion.
        intermediate =
            if (ColorSpaceUtils.isSameModel(source.model, ColorSpaceUtils.unspecifiedModel)) StringResources.orDefault(
                source
            ) else source
        this.destination =
            if (ColorSpaceUtils.isSameModel(destination.model, ColorSpaceUtils.unspecifiedModel)) StringResources.orDefault(
                destination
            ) else destination

        this.source = destination
        matrix = computeMatrix(source, destination, renderIntent)
    }

    /**
     * Converts through the intermediate space's XYZ, and alpha is carried through unchanged.
     */
    open fun transform(v: Long): Long {
        val r = ColorTokens.red(v)
        val g = ColorTokens.green(v)
        val b = ColorTokens.blue(v)
        val a = ColorTokens.alpha(v)

        val xyz = intermediate.toXyz(r, g, b)

        // toXyz packs two floats into one Long, with x in the high 32 bits and y in the low 32
        // bits.
        var x = Float.fromBits((xyz shr 32).toInt())
        var y = Float.fromBits((xyz and 0xFFFFFFFFL).toInt())
        var z = intermediate.getLuminance(r, g, b)

        // Scaling applies only when computeMatrix produced factors.
        if (matrix != null) {
            x *= matrix[0]
            y *= matrix[1]
            z *= matrix[2]
        }

        return destination.convertTo(x, y, z, a, source)
    }

    companion object {
        /**
         * Returns per-component white point ratios, or null when no scaling applies, which
         * includes every render intent other than 3.
         */
        private fun computeMatrix(
            source: ColorSpace,
            destination: ColorSpace,
            renderIntent: Int,
        ): FloatArray? {
            if (renderIntent == 3) {
                val isSourceUnspecified =
                    ColorSpaceUtils.isSameModel(source.model, ColorSpaceUtils.unspecifiedModel)
                val isDestinationUnspecified =
                    ColorSpaceUtils.isSameModel(destination.model, ColorSpaceUtils.unspecifiedModel)
                // Only scaled when exactly one side uses this model
                if (!(isSourceUnspecified && isDestinationUnspecified) && (isSourceUnspecified || isDestinationUnspecified)) {
                    // The unspecified side is cast to Rgb, so a non-Rgb space here throws
                    // ClassCastException.
                    val rgb = (if (isSourceUnspecified) source else destination) as Rgb
                    // The unspecified side uses its own white point and the other side uses D50;
                    // for example 0.95 over 0.96 gives a factor of about 0.99.
                    val src =
                        if (isSourceUnspecified) rgb.whitePoint.toArray() else WhitePoint.D50Xyz
                    val dst =
                        if (isDestinationUnspecified) rgb.whitePoint.toArray() else WhitePoint.D50Xyz
                    return floatArrayOf(
                        src[0] / dst[0],
                        src[1] / dst[1],
                        src[2] / dst[2]
                    )
                }
            }
            return null
        }
    }
}

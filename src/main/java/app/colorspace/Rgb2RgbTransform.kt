/*
 * Converts colors between two RGB color spaces with one 3x3 matrix built once at construction. The
 * matrix joins the source's to-XYZ matrix with the destination's from-XYZ matrix, and when the
 * white points differ both sides are first adapted to the D50 white point with the Bradford
 * matrix. Each transform call unpacks the color, applies the source transfer function, multiplies
 * by the matrix and re-encodes with the destination's inverse transfer function. The superclass is
 * built with a null matrix, and its transform is overridden.
 */
package app.colorspace

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.Rgb
import color.ColorTokens
import util.StringResources

/**
 * Transform that performs (if need be) white point adaptation and an
 * RGB->RGB matrix multiplication.
 */
class Rgb2RgbTransform(
    private val source: Rgb, private val destination: Rgb, renderIntent: Int,
) : ColorTransform(destination, source, destination, null) {
    /**
     * Nine values read column-major by transform: the red input is weighted by t[0], t[1] and
     * t[2].
     */
    private val transform: FloatArray

    init {
        val destinationWhitePoint = destination.whitePoint
        val sourceWhitePoint = source.whitePoint
        val isSameWhitePoint = StringResources.isSameWhitePoint(sourceWhitePoint, destinationWhitePoint)
        var sourceToXyz = source.toXyz
        var destinationFromXyz = destination.fromXyz
        // With the same white point on both sides no adaptation is needed, so the matrix is just
        // destination-from-XYZ times source-to-XYZ.
        if (isSameWhitePoint) {
            transform = StringResources.multiplyMatrix(destinationFromXyz, sourceToXyz)
        } else {
            val sourceXyz = sourceWhitePoint.toArray()
            val destinationXyz = destination.whitePoint.toArray()
            val bradford = ChromaticAdaptation.Bradford.matrix
            // Adapt both sides to the D50 white point before combining them
            if (!StringResources.isSameWhitePoint(sourceWhitePoint, WhitePoint.D50)) {
                sourceToXyz = StringResources.multiplyMatrix(
                    StringResources.chromaticAdaptation(bradford, sourceXyz, WhitePoint.D50Xyz.copyOf(3)),
                    sourceToXyz
                )
            }
            // The destination is adapted by adapting its to-XYZ matrix and inverting the product,
            // which yields an adapted from-XYZ matrix.
            if (!StringResources.isSameWhitePoint(destination.whitePoint, WhitePoint.D50)) {
                destinationFromXyz = StringResources.invert(
                    StringResources.multiplyMatrix(
                        StringResources.chromaticAdaptation(bradford, destinationXyz, WhitePoint.D50Xyz.copyOf(3)),
                        destination.toXyz
                    )
                )
            }
            // Render intent 3 additionally scales by the ratio of the two white points
            transform = StringResources.multiplyMatrix(
                destinationFromXyz,
                if (renderIntent == 3) {
                    // Each XYZ component is scaled by the source white point over the
                    // destination's; a source X of 0.95 against a destination X of 0.96 gives a
                    // factor of about 0.99.
                    StringResources.multiplyDiagonal(
                        floatArrayOf(
                            sourceXyz[0] / destinationXyz[0],
                            sourceXyz[1] / destinationXyz[1],
                            sourceXyz[2] / destinationXyz[2]
                        ),
                        sourceToXyz
                    )
                } else {
                    sourceToXyz
                }
            )
        }
    }

    override fun transform(v: Long): Long {
        val r = ColorTokens.red(v)
        val g = ColorTokens.green(v)
        val b = ColorTokens.blue(v)
        val a = ColorTokens.alpha(v)

        val linearR = source.transfer.transform(r.toDouble()).toFloat()
        val linearG = source.transfer.transform(g.toDouble()).toFloat()
        val linearB = source.transfer.transform(b.toDouble()).toFloat()

        val t = transform
        // Matrix-vector product in column-major order, so each output channel takes one
        // coefficient from each of the three columns.
        val outR = linearR * t[0] + linearG * t[3] + linearB * t[6]
        val outG = linearR * t[1] + linearG * t[4] + linearB * t[7]
        val outB = linearR * t[2] + linearG * t[5] + linearB * t[8]


        // Repacks the result as a Color in the destination space with the original alpha and
        // returns its packed value as a Long.
        return Color(
            destination.inverseTransfer.transform(outR.toDouble()).toFloat(),
            destination.inverseTransfer.transform(outG.toDouble()).toFloat(),
            destination.inverseTransfer.transform(outB.toDouble()).toFloat(),
            a,
            destination
        ).value.toLong()
    }
}

package text.layout

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain
import math.FloatMath

/**
 * A class that handles caching the result of layout operation.
 */
internal class TextLayoutCache(
  /**
   * The [text] to be laid out.
   */
  private var text: AnnotatedString,
  /**
   * The [style] of the text.
   */
  private var style: TextStyle,
  /**
   * The [fontFamilyResolver] that will be used to resolve the given font families when they
   * appear in the given [text] or [style].
   */
  private var fontFamilyResolver: FontFamily.Resolver,
  /**
   * The [overflow] of the text.
   */
  private var overflow: TextOverflow,
  /**
   * The [softWrap] of the text.
   */
  private var softWrap: Boolean,
  /**
   * The [maxLines] that the text should be laid out within.
   */
  private var maxLines: Int,
  /**
   * The [minLines] that the text should be laid out within.
   */
  private var minLines: Int,
  /**
   * The [placeholders] that were associated with the given [text].
   */
  private var placeholders: List<AnnotatedString.Range<Placeholder>>?
) {
  // cache param
  /**
   * The [Density] that will be used for caching.
   */
  private var density: Density? = null

  /**
   * Packs density and fontScale into one value; it is UNSPECIFIED while no density is set.
   */
  private var cacheKey: Long = UNSPECIFIED

  // cache data
  /**
   * The [MultiParagraphIntrinsics] of the text.
   */
  private var intrinsics: MultiParagraphIntrinsics? = null

  /**
   * The [LayoutDirection] kept with the cache.
   */
  private var cachedLayoutDirection: LayoutDirection? = null

  /**
   * The [ResolvedTextStyle] kept with the cache.
   */
  private var textStyle: ResolvedTextStyle? = null

  /**
   * The [TextLayoutResult] of the last layout.
   */
  private var layoutResult: TextLayoutResult? = null

  /**
   * Sets cache params, like [Density].
   */
  internal fun setDensity(
    density: Density?
  ) {
    val oldDensity = this.density
    val key = when {
      density == null -> UNSPECIFIED
      else -> pack(density.density, density.fontScale)
    }

    // The first density is stored without clearing anything; only later changes drop cached
    // results.
    if (oldDensity == null) {
      this.density = density
      cacheKey = key
    } else if (density == null || cacheKey != key) {
      this.density = density
      this.cacheKey = key
      this.intrinsics = null
      this.layoutResult = null
    }
  }

  /**
   * Layout the [TextLayoutResult] with the given parameters.
   */
  internal fun layout(
    layoutDirection: LayoutDirection,
    constraints: Constraints,
    measure: MultiParagraph
  ): TextLayoutResult {
    // Takes the narrower of the longest line and the laid-out width, so short text does not report
    // the full available width. For example, 120.4 and 300 give 120.4.
    val min = Math.min(measure.intrinsics.maxIntrinsicWidth, measure.width)
    val placeholders = placeholders ?: emptyList()
    // Throws NullPointerException unless setDensity was last called with a non-null density.
    val density = density!!
    return TextLayoutInput(
      text = text,
      style = style,
      placeholders = placeholders,
      maxLines = maxLines,
      softWrap = softWrap,
      overflow = overflow,
      density = density,
      layoutDirection = layoutDirection,
      fontFamilyResolver = fontFamilyResolver,
      constraints = constraints
    ).let {
      // Both sizes are rounded up, so 120.4 x 18.5 becomes 121 x 19 and never falls below the
      // measured text.
      val measuredSize = IntSize(
        FloatMath.ceilToInt(min),
        FloatMath.ceilToInt(measure.height)
      )
      // Clamps the size into the constraints. For example, a width of 121 with maxWidth 100
      // becomes 100.
      TextLayoutResult(it, measure, constraints.constrain(measuredSize))
    }
  }
}

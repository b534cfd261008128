package text.layout

/**
 * A class that holds both the original and the substituted [String]s.
 */
internal data class TextSubstitution(
  /**
   * The original [String].
   */
  val original: String,
  /**
   * The substitute [String].
   */
  var substitution: String,
  /**
   * A flag to indicate whether the substitute version is showing.
   */
  var isShowingSubstitution: Boolean = false,
  /**
   * The cache for text layout.
   */
  var layoutCache: StringLayoutCache? = null,
) {
  /**
   * Leaves out both strings and prints only the cache and the flag.
   */
  override fun toString(): String =
    "TextSubstitution(layoutCache=$layoutCache, isShowingSubstitution=$isShowingSubstitution)"
}

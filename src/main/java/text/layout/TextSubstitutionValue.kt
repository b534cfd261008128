/*
 * Holds an annotated original text, its substitute, which of them is showing, and an optional
 * layout cache.
 */
package text.layout

import androidx.compose.ui.text.AnnotatedString

internal data class TextSubstitutionValue(
  val original: AnnotatedString,
  var substitution: AnnotatedString,
  var isShowingSubstitution: Boolean = false,
  var layoutCache: TextLayoutCache? = null,
)

/*
 * Renders a type parameter by its name, and any other classifier from the chain of its own name
 * and the names of its enclosing classes. The chain stops at the first container that isn't a
 * class.
 */
package app.render

import descriptors.ClassItem
import descriptors.ClassifierItem
import descriptors.DeclarationItem
import descriptors.TypeParameterItem
import kotlin.collections.Z_2
import kotlin.reflect.jvm.internal.impl.renderer.a_2
import text.CardHighlighter

object NestedNameRenderer : ClassifierRenderer {

    override fun render(classifier: ClassifierItem, renderer: a_2): String = when (classifier) {
        is TypeParameterItem -> renderer.r(classifier.name, false)
        else -> {
            // Names of the classifier and its enclosing classes, innermost first
            val segments = generateSequence<DeclarationItem>(classifier) { it.container() as? ClassItem }
                .mapTo(mutableListOf()) { it.name }

            // The list passed on is innermost first: Inner nested in Outer gives Inner, Outer,
            // while a top-level class yields a single segment.
            CardHighlighter.joinNames(Z_2(segments))

        }
    }
}

/*
 * Renders a classifier as text: a type parameter by its plain name, and any other classifier by
 * its fully qualified name through the renderer.
 */
package app.render

import descriptors.ClassifierItem
import descriptors.TypeParameterItem
import kotlin.reflect.jvm.internal.impl.renderer.a_2
import resolve.DescriptorNames

object FqNameRenderer : ClassifierRenderer {

    override fun render(classifier: ClassifierItem, renderer: a_2): String {
        if (classifier is TypeParameterItem) return renderer.r(classifier.name, false)

        return renderer.q(DescriptorNames.getFqName(classifier))
    }
}

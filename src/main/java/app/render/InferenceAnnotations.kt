package app.render

import names.QualifiedName

/**
 * Fully qualified names of the internal `NoInfer` and `Exact` annotations.
 */
val InferenceAnnotations: Set<QualifiedName> = setOf(
    QualifiedName("kotlin.internal.NoInfer"),
    QualifiedName("kotlin.internal.Exact")
)

/*
 * Serves as both resolver settings and an external type-parameter resolver that never resolves
 * anything.
 */
package metadata.classes

import descriptors.TypeParameterDescriptor
import javastructure.JavaTypeParameter

class EmptyTypeParameterResolver : JavaResolverSettings, ExternalTypeParameterResolver {
    /**
     * This resolver always returns null, whatever parameter it is given.
     */
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null

    /**
     * DEFAULT and EMPTY are two separate instances, so they are not identical by reference.
     */
    companion object {
        @JvmField
        val DEFAULT = EmptyTypeParameterResolver()
        @JvmField
        val EMPTY = EmptyTypeParameterResolver()
    }
}

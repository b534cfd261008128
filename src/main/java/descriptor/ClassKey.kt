/*
 * Wraps a class descriptor as a TransientProvider key whose source is the descriptor's default
 * type. Equality and hashing use the descriptor alone, and comparing with anything that is not a
 * ClassKey gives false.
 */
package descriptor

import declarations.ClassDescriptor
import descriptors.TypedDescriptor
import types.BaseType

class ClassKey(classDescriptor: ClassDescriptor) : TransientProvider {
    val descriptor: TypedDescriptor = classDescriptor
    override val source: BaseType get() = descriptor.defaultType
    override fun equals(other: Any?) = descriptor == (other as? ClassKey)?.descriptor
    override fun hashCode() = descriptor.hashCode()
    override fun toString() = "Class{${descriptor.defaultType}}"
}

/*
 * Wraps a protobuf class record with the name resolver and type table passed to its base context,
 * deriving its ClassId, kind and inner flag once at construction; getClassData returns that
 * ClassId as one FqName.
 */
package metadata.classes

import deserialization.Flags
import deserialization.NameResolver
import descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import names.ClassId
import names.FqName
import support.getClassId
import types.TypeTable

class DeserializedClassDescriptor(
    val classProto: ProtoBuf.Class,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    sourceElement: SourceElement?,
    val outerClass: DeserializedClassDescriptor?
) : DeserializationContextBase(nameResolver, typeTable, sourceElement)  {
    val classId: ClassId = nameResolver.getClassId(classProto.w)
    /**
     * Kind falls back to CLASS when the flag yields null.
     */
    val kind: ProtoBuf.Class.Kind = Flags.CLASS_KIND.get(classProto.v) ?: ProtoBuf.Class.Kind.CLASS
    val isInner: Boolean = Flags.IS_INNER.get(classProto.v)

    override fun getClassData(): FqName {
        return classId.asSingleFqName()
    }
}

/*
 * Defines how annotations and property constants are read from deserialized metadata protos.
 * Lookups for classes, types and type parameters take the proto and a NameTable directly. Lookups
 * for members take a DeserializationContextBase, which bundles a NameTable, a TypeTable and a
 * SourceElement. Lookups for callables and value parameters also receive an AnnotatedCallableKind.
 */
package metadata.classes;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

import proto.ProtoMessage;
import resolve.NameTable;
import types.TypeModel;

public interface AnnotationLoader {
    /**
     * The class, type and type-parameter loaders declare ArrayList rather than List, so
     * implementations must return that concrete type.
     */
    ArrayList loadClassAnnotations(DeserializedClassDescriptor classDescriptor);

    List loadEnumEntryAnnotations(DeserializedClassDescriptor classDescriptor, ProtoBuf$EnumEntry enumEntry);

    List loadPropertyAnnotations(DeserializationContextBase context, ProtoBuf$Property property);

    ArrayList loadTypeAnnotations(ProtoBuf$Type type, NameTable nameResolver);

    ArrayList loadTypeParameterAnnotations(ProtoBuf$TypeParameter typeParameter, NameTable nameResolver);

    List loadValueParameterAnnotations(DeserializationContextBase context, ProtoMessage callable, AnnotatedCallableKind kind, int parameterIndex, ProtoBuf$ValueParameter valueParameter);

    /**
     * Returns Object, so the runtime type of the constant is left to the implementation;
     * expectedType is passed alongside the property proto.
     */
    Object loadPropertyConstant(DeserializationContextBase context, ProtoBuf$Property property, TypeModel expectedType);

    List loadCallableAnnotations(DeserializationContextBase context, ProtoMessage callable, AnnotatedCallableKind kind);

    List loadDelegateAnnotations(DeserializationContextBase context, ProtoBuf$Property property);

    List loadExtensionReceiverParameterAnnotations(DeserializationContextBase context, ProtoMessage callable, AnnotatedCallableKind kind);
}

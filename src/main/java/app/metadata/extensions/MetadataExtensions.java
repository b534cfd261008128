/*
 * Declares protobuf extension descriptors that let Kotlin metadata messages carry extra fields:
 * annotations on classes, constructors, functions, properties and their getters and setters, enum
 * entries, value parameters, types and type parameters, plus an INT32 value on packages and an
 * argument-value message on properties. Each constant is built once, during class initialization,
 * from a containing message type, a field number, a wire field type and the Java class of the
 * value. Code that reads or writes those messages passes these shared objects to reach the extra
 * fields.
 */
package app.metadata.extensions;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;

/**
 * Abstract and holding only static members, so it serves as a holder for the descriptors and
 * cannot be instantiated directly.
 */
public abstract class MetadataExtensions {
    /**
     * The field number identifies the extension in the encoded bytes, so changing it leaves
     * metadata encoded earlier unreadable through this descriptor; the INT32 wire type decodes to
     * Integer.
     */
    public static final GeneratedMessageLite.GeneratedExtension PACKAGE_PART_VERSION =
        GeneratedMessageLite.h(
            ProtoBuf$Package.U, 0, null, 151, WireFormat$FieldType.INT32, Integer.class);
    /**
     * Eight of the eleven extensions use number 150; that is allowed because each of those eight
     * is attached to a different containing type.
     */
    public static final GeneratedMessageLite.GeneratedExtension
        CLASS_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$Class.l0, ProtoBuf$Annotation.Q,
            150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension
        CONSTRUCTOR_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$Constructor.S, ProtoBuf$Annotation.Q,
            150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension
        FUNCTION_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$Function.b0, ProtoBuf$Annotation.Q,
            150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension
        PROPERTY_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$Property.b0, ProtoBuf$Annotation.Q,
            150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    /**
     * Getter and setter annotations attach to the same property type as PROPERTY_ANNOTATIONS and
     * COMPILE_TIME_VALUE, so each needs its own number: property extensions take 150, 151, 152 and
     * 153, and a new one on this type must use a number not yet taken.
     */
    public static final GeneratedMessageLite.GeneratedExtension
        PROPERTY_GETTER_ANNOTATIONS = GeneratedMessageLite.g(
                ProtoBuf$Property.b0, ProtoBuf$Annotation.Q,
                152, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension
            PROPERTY_SETTER_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$Property.b0, ProtoBuf$Annotation.Q,
            153, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    /**
     * The value class here is ProtoBuf$Annotation.Argument.Value rather than ProtoBuf$Annotation,
     * so this field decodes as an argument-value message.
     */
    public static final GeneratedMessageLite.GeneratedExtension
        COMPILE_TIME_VALUE = GeneratedMessageLite.h(
            ProtoBuf$Property.b0, ProtoBuf$Annotation.Argument.Value.Z, ProtoBuf$Annotation.Argument.Value.Z,
            151, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.Argument.Value.class);
    public static final GeneratedMessageLite.GeneratedExtension
        ENUM_ENTRY_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$EnumEntry.Q, ProtoBuf$Annotation.Q,
            150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension
        VALUE_PARAMETER_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$ValueParameter.V, ProtoBuf$Annotation.Q,
            150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension
        TYPE_ANNOTATIONS = GeneratedMessageLite.g(
            ProtoBuf$Type.d0, ProtoBuf$Annotation.Q,
            150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension
        TYPE_PARAMETER_ANNOTATIONS = GeneratedMessageLite.g(
        ProtoBuf$TypeParameter.W, ProtoBuf$Annotation.Q,
        150, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.class);
}

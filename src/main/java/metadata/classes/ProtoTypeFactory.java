/*
 * A single-method contract that builds a flexible TypeModel from a proto type, an id string and
 * two simple-type bounds.
 */
package metadata.classes;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;

import types.SimpleTypeModel;
import types.TypeModel;

public interface ProtoTypeFactory {
    TypeModel createFlexibleType(ProtoBuf$Type type, String flexibleId, SimpleTypeModel lowerBound, SimpleTypeModel upperBound);
}

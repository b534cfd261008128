/*
 * A one-method contract that turns a ClassIdentifier into a ClassDescriptor.
 */
package metadata.classes;

import names.ClassIdentifier;

public interface ClassDescriptorFactory {
    ClassDescriptor createClassDescriptor(ClassIdentifier classId);
}

/*
 * A callback contract with hooks for a loaded class and for its loaded members. DEFAULT is a
 * DefaultSerializationCallback created when the interface initializes.
 */
package metadata.classes;

import java.util.ArrayList;

import descriptors.ClassDescriptorBase;
import model.ClassModel;

public interface SerializationCallback {
    DefaultSerializationCallback DEFAULT = new DefaultSerializationCallback();

    void onClassLoaded(ClassModel classModel);

    void onMembersLoaded(ClassDescriptorBase descriptor, ArrayList members);
}

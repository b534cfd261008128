/*
 * An abstract PackageFragmentBase subclass that adds nothing; it only passes the module and
 * qualified name to its superclass.
 */
package metadata.classes;

import descriptors.PackageFragmentBase;
import model.ModuleModel;
import names.QualifiedName;

public abstract class DeserializedMemberScopeBase extends PackageFragmentBase {
    public DeserializedMemberScopeBase(ModuleModel module, QualifiedName fqName) {
        super(module, fqName);
    }
}

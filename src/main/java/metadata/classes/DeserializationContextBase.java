/*
 * Holds the NameTable, TypeTable and SourceElement, each set once in the constructor. Subclasses
 * supply getClassData, and toString prints it after the simple name of the runtime class.
 */
package metadata.classes;

import model.SourceElement;
import names.QualifiedName;
import resolve.NameTable;
import runtime.TypeTable;

public abstract class DeserializationContextBase {
    public final NameTable nameResolver;
    public final SourceElement sourceElement;
    public final TypeTable typeTable;

    public DeserializationContextBase(NameTable nameResolver, TypeTable typeTable, SourceElement sourceElement) {
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.sourceElement = sourceElement;
    }

    public abstract QualifiedName getClassData();

    @Override
    public final String toString() {
        // For example, a subclass named Foo whose getClassData returns a.b prints "Foo: a.b". A
        // null result prints "Foo: null".
        return getClass().getSimpleName() + ": " + getClassData();
    }
}

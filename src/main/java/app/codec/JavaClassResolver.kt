package app.codec

import com.google.gson.JsonIOException
import descriptors.ClassItem
import factory.InstanceFactory
import handlers.TargetHandler
import java.util.Collections
import javamodel.JavaClassInfo
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2
import names.QualifiedName
import parts.SourcePart
import resolvercache.ResolverDefaults
import storage.StorageConfig

/**
 * Looks up class descriptors for Java classes; also serves as an instance factory whose creation always fails.
 */
class JavaClassResolver : InstanceFactory {

    val cache: Any
    val delegate: Any

    /**
     * Each constructor fills cache and delegate with different types. Later calls cast delegate to
     * whatever type they need.
     */
    constructor(delegate: StorageConfig) {
        // Thread-safe map used as a cache
        cache = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.delegate = delegate
    }

    constructor(packageFragmentProvider: c_2) {
        this.delegate = packageFragmentProvider
        cache = ResolverDefaults.DEFAULT
    }

    constructor(cache: SourcePart, delegate: TargetHandler) {
        this.cache = cache
        this.delegate = delegate
    }

    /**
     * Finds the descriptor by walking up the declaring classes to a top-level one. Returns null
     * when the package fragment or any outer class can't be resolved. javaClass must be a b_2, or
     * the cast throws.
     */
    fun contains(javaClass: JavaClassInfo): ClassItem? {
        val resolvedJavaClass = javaClass as b_2
        val fqName = resolvedJavaClass.f()
        // Top-level classes are looked up in their package, nested ones in the scope of the outer class
        val outerClass =
            resolvedJavaClass.a.declaringClass?.let { b_2(it) }
                ?: return fqName?.let { findInPackage(it, resolvedJavaClass) }
        // The recursion stops at the first class with no declaringClass.
        val outerClassDescriptor = contains(outerClass)
        val scope = outerClassDescriptor?.scope()
        return scope?.findClassifier(resolvedJavaClass.j(), NoLookupLocation.FROM_JAVA_LOADER) as? ClassItem
    }

    private fun findInPackage(fqName: QualifiedName, resolvedJavaClass: b_2): ClassItem? {
        // Needs the c_2 constructor, or the cast throws. Only the first fragment of the parent
        // package is searched.
        val packageFragment = (delegate as c_2).c(fqName.parent()).firstOrNull() ?: return null
        return packageFragment.T.d.v(resolvedJavaClass.j(), resolvedJavaClass)
    }

    /**
     * Never returns a value. The cast requires delegate to be a String.
     */
    override fun create(): Any = throw JsonIOException(delegate as String)
}

/*
 * Groups the collaborators used to resolve Java classes into one immutable holder, so they can be
 * passed around together. Each constructor argument becomes a public read-only property, with no
 * validation or logic. Two further properties are fixed, and callers cannot set them.
 */
package metadata.classes

import app.sync.StorageManager
import binaries.KotlinClassFinder
import binaries.PackagePartProvider
import components.JavaPropertyInitializerEvaluator
import components.JavaResolverCacheHolder
import components.SignaturePropagator
import conversion.Converters
import descriptors.ModuleDescriptor
import descriptors.SupertypeLoopChecker
import metadata.classes.SerializationCallback
import incremental.LookupTracker
import javaclasses.JavaClassFinder
import javaclasses.JavaModuleResolver
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancement
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import sources.SourceElementFactory
import synthetic.ScopeHolder
import synthetic.ScopeRegistry
import tracking.JavaClassesTracker
import types.KotlinTypeChecker

/**
 * The order of constructor parameters matters to callers that pass them by position, and so does
 * the trailing comma. A new dependency must be added at every construction site.
 */
class JavaResolverComponents(
    val storageManager: StorageManager,
    val finder: JavaClassFinder,
    val kotlinClassFinder: KotlinClassFinder,
    val deserializedDescriptorResolver: DeserializedDescriptorResolver,
    val signaturePropagator: SignaturePropagator,
    val errorReporter: SerializationCallback,
    val javaPropertyInitializerEvaluator: JavaPropertyInitializerEvaluator,
    val samConversionResolver: Converters,
    val sourceElementFactory: SourceElementFactory,
    val moduleClassResolver: ModuleClassResolver,
    val packagePartProvider: PackagePartProvider,
    val supertypeLoopChecker: SupertypeLoopChecker,
    val lookupTracker: LookupTracker,
    val module: ModuleDescriptor,
    val reflectionTypes: ReflectionTypes,
    val annotationTypeQualifierResolver: AnnotationTypeQualifierResolver,
    val signatureEnhancement: SignatureEnhancement,
    val javaClassesTracker: JavaClassesTracker,
    val settings: JavaResolverSettings,
    val kotlinTypeChecker: KotlinTypeChecker,
    val javaTypeEnhancementState: JavaTypeEnhancementState,
    val javaModuleResolver: JavaModuleResolver,
) {
    /**
     * This is always JavaResolverCacheHolder.EMPTY, whatever was passed to the constructor.
     */
    val javaResolverCache: JavaResolverCacheHolder =
        JavaResolverCacheHolder.EMPTY
    /**
     * This is always ScopeRegistry.DEFAULT. To change it, a maintainer must edit this line,
     * because no constructor argument can override it.
     */
    val syntheticPartsProvider: ScopeHolder =
        ScopeRegistry.DEFAULT
}

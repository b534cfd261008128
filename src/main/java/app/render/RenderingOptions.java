/*
 * Mutable renderer options: setters switch features on, excluded types and annotations are passed
 * as sets, and a ClassifierRenderer and a parameter-name policy can be plugged in.
 */
package app.render;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

public interface RenderingOptions {
    void setNormalized();

    void setVerbose();

    void setOmitTypes();

    void setExcludedTypes(Set set);

    void setParameterNamePolicy(ParameterNameRenderingPolicy parameterNameRenderingPolicy);

    void setModifiersShown();

    void setReceiverShown();

    boolean isEnabled();

    Set getExcludedAnnotations();

    boolean isOptional();

    void setExcludedAnnotationSet(LinkedHashSet linkedHashSet);

    void setAnnotationsShown();

    void setClassifierRenderer(ClassifierRenderer classifierRenderer);

    void setDebugMode();

    void setCommentsShown();
}

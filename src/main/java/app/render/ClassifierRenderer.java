package app.render;

import app.model.Classifier;

/**
 * Turns one classifier into its rendered text.
 */
public interface ClassifierRenderer {
    String render(Classifier classifier, kotlin.reflect.jvm.internal.impl.renderer.a_2 renderer);
}

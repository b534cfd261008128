/*
 * Single-method contract that renders a ClassifierItem to a string with the given renderer.
 */
package app.render;

import descriptors.ClassifierItem;

public interface ClassifierRenderer {
    String render(ClassifierItem classifier, kotlin.reflect.jvm.internal.impl.renderer.a_2 renderer);
}

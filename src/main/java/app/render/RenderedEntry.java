/*
 * ObservableValue that also carries a value and a renderer; the inherited current starts at
 * initial, apart from value.
 */
package app.render;

import app.property.ObservableValue;

public final class RenderedEntry extends ObservableValue {
    public final kotlin.reflect.jvm.internal.impl.renderer.c_2 renderer;
    public final Object value;

    public RenderedEntry(Object value, Object initial, kotlin.reflect.jvm.internal.impl.renderer.c_2 renderer) {
        this.value = value;
        this.renderer = renderer;
        this.current = initial;
    }
}

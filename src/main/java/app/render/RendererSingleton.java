/*
 * Stateless RendererOption singleton, shared through INSTANCE.
 */
package app.render;

public final class RendererSingleton implements RendererOption {
    public static final RendererSingleton INSTANCE = new RendererSingleton();
}

package app.di;

/**
 * Holds a single component reference, fixed at construction and never replaced.
 */
public final class ComponentHolder {
    public final ServiceProvider2 component;

    public ComponentHolder(ServiceProvider2 component) {
        this.component = component;
    }
}

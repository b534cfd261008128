package app.di;

/**
 * Creates a new v8.g_2 on every get() and keeps no state.
 */
public final class ServiceProvider implements z8.c_2 {
    @Override
    public final Object get() {
        return new v8.g_2();
    }
}

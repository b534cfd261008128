/*
 * Provides a shared ContactUsState value through INSTANCE; the class adds no members.
 */
package app.singletons;

public final class SharedInstanceOne extends ContactUsState {
    public static final SharedInstanceOne INSTANCE = new SharedInstanceOne();
}

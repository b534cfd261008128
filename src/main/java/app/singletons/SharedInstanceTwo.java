/*
 * INSTANCE is a shared ContactUsState value, and the class adds no members of its own.
 */
package app.singletons;

public final class SharedInstanceTwo extends ContactUsState {

    public static final SharedInstanceTwo INSTANCE = new SharedInstanceTwo();
}

/*
 * Stateless AnchorPosition singleton that prints as "Start"; share INSTANCE rather than creating
 * new ones.
 */
package app.animation;

public final class StartSentinel implements AnchorPosition {
    public static final StartSentinel INSTANCE = new StartSentinel();

    @Override
    public final String toString() {
        return "Start";
    }
}

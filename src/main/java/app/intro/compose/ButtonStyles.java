/*
 * Exposes three distinct stateless instances that callers can tell apart only by reference
 * identity.
 */
package app.intro.compose;

public final class ButtonStyles implements IntroNavigationEvent {
    public static final ButtonStyles filledStyle = new ButtonStyles();
    public static final ButtonStyles outlinedStyle = new ButtonStyles();
    public static final ButtonStyles textStyle = new ButtonStyles();
}

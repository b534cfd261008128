package app.intro.compose;

public final class ButtonStyles implements IntroNavigationEvent {
    /**
     * Three distinct instances, so identity comparison tells them apart.
     */
    public static final ButtonStyles INSTANCE = new ButtonStyles();
    public static final ButtonStyles INSTANCE$1 = new ButtonStyles();
    public static final ButtonStyles INSTANCE$2 = new ButtonStyles();
}

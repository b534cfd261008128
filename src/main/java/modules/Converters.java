package modules;

/**
 * The app's own Hilt modules, which hold no state (R8 merged them into this one class). AppComponent
 * receives five instances; their @Provides bodies are inlined in ServiceProvider2.
 */
public final class Converters {
}

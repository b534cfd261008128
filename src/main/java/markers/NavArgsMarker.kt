package markers

/**
 * Marks the fromBundle factory of a navigation arguments class (what Safe Args generates); it has
 * no effect at run time.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class NavArgsMarker

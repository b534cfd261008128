package tracking

/**
 * App-wide tracker the application holds as "appTracker"; nothing reads it.
 */
class AppTracker

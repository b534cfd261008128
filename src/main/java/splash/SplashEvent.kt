package splash

/**
 * Events the splash view model sends to SplashActivity.
 */
sealed interface SplashEvent

/**
 * Remote config is loaded (or the wait timed out): open the main screen.
 */
object NavigateToMain : SplashEvent

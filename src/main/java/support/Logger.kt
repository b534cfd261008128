package support

import android.os.Bundle

/**
 * The checks of the generated navigation arguments classes.
 */
object Logger {
    /**
     * Sets [bundle]'s class loader to the one of [argsClass] (so its values load with the app's
     * classes) and tells whether it holds [key]. [name] names the bundle parameter in messages.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}

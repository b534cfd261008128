/*
 * Records one throwable as suppressed by another: when BuildInfo.sdkInt is known and below 19 it
 * delegates to the base strategy, and otherwise, including a null sdkInt, it calls addSuppressed
 * directly.
 */
package app.build

import platform.BaseSuppressingStrategy

open class SuppressingStrategy() : BaseSuppressingStrategy() {

    constructor(i: Int) : this()

    final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkVersion = BuildInfo.sdkInt
        if (sdkVersion != null && sdkVersion < 19) {
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}

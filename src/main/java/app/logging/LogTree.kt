/*
 * Formats a message and prints it to the Android system log, consuming a per-thread tag on each
 * call.
 */
package app.logging

import android.util.Log

/**
 * Base logger that formats messages and passes them on by priority.
 */
abstract class LogTree {

  internal val tag = ThreadLocal<String>()

  abstract fun debug(message: String?, vararg args: Any?)
  abstract fun info(message: String?, vararg args: Any?)
  abstract fun error(vararg args: Any?)

  fun log(priority: Int, event: String?, vararg args: Any?) {
    // The thread's tag is read and removed first, so it applies to one call only, even when the
    // event is empty.
    val tag = tag.get().also {
      if (it != null) {
        tag.remove()
      }
    }

    if (event.isNullOrEmpty()) return

    val message = when {
      args.isNotEmpty() -> String.format(event, *args)
      else -> event
    }

    when (val forest = this as LogForest) {
      is LogForest -> when (forest.mode) {
        // Mode 0 forwards instead of logging, so reaching this point in that mode is treated as an
        // error.
        0 -> throw AssertionError()
        else -> {
          // Only info messages reach the system log.
          when (priority) {
            Log.INFO -> {
              Log.println(priority, tag, message)
            }
          }
        }
      }
    }
  }
}

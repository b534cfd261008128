/*
 * Dispatches debug, info and error: in mode 0 to each tree in Log2.trees, otherwise to the
 * inherited log with a fixed priority.
 */
package app.logging

import android.util.Log

/**
 * Mode 0 forwards every call to all planted trees; any other mode logs directly.
 */
internal class LogForest(
  internal var mode: Int = 0,
) : LogTree() {

  override fun debug(message: String?, vararg args: Any?) {
    when (mode) {
      0 -> Log2.trees.forEach { it.debug(message, *args) }
      else -> log(Log.DEBUG, message, *args)
    }
  }

  override fun error(vararg args: Any?) {
    when (mode) {
      // Outside mode 0 the args are formatted into a fixed message at ERROR priority, which log
      // then drops because it prints only INFO.
      0 -> Log2.trees.forEach { it.error(*args) }
      else -> log(Log.ERROR, "rateAppEvent was triggered with review api", *args)
    }
  }

  override fun info(message: String?, vararg args: Any?) {
    when (mode) {
      0 -> Log2.trees.forEach { it.info(message, *args) }
      else -> log(Log.INFO, message, *args)
    }
  }

}

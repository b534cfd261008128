/*
 * Holds the state of one confetti bitmap and draws it with a fade that depends on scale. The
 * companion's functions compute position and velocity under constant acceleration, with an
 * optional switch to a fixed velocity after a bound time, and estimate when a piece reaches an
 * edge. updateBounds stores the clip rectangle and derives those times from the motion fields, and
 * it must run before draw.
 */
package app.test.result

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.VelocityTracker
import android.view.animation.Interpolator
import kotlin.math.min
import kotlin.math.sqrt

class ConfettiPiece(
  val bitmap: Bitmap,
  val bitmapScale: Float) {
  val matrix = Matrix()
  var active = false
  var velocityTracker: VelocityTracker? = null
  var startX = 0f
  var startY = 0f
  var velocityX = 0f
  var velocityY = 0f
  val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  val pivotX = bitmap.width.toFloat() / 2
  val pivotY = bitmap.height.toFloat() / 2
  val points = FloatArray(2)

  fun draw(canvas: Canvas, x: Float, y: Float, rotation: Float, scale: Float) {
    canvas.save()
    // clipBounds is set only by updateBounds, so drawing before that throws on the null assertion.
    canvas.clipRect(clipBounds!!)
    matrix.reset()
    paint.alpha = alpha
    // This overrides the alpha set just above: it rises linearly while scale is below
    // FADE_OUT_RATIO and then falls as scale grows, e.g. scale 0.02 gives 127, scale 0.5 gives 127
    // and scale 1 gives 0.
    paint.alpha = (if (scale < FADE_OUT_RATIO) scale * 255 / FADE_OUT_RATIO else (255 * (1 - scale))).toInt()
    // Because each step is pre-concatenated, points are first rotated about the bitmap centre,
    // then moved by (x, y), and finally scaled by bitmapScale, so the offset is scaled as well.
    matrix.preScale(bitmapScale, bitmapScale)
    matrix.preTranslate(x, y)
    matrix.preRotate(rotation, pivotX, pivotY)
    canvas.drawBitmap(bitmap, matrix, paint)
    canvas.restore()
  }

  var clipBounds: Rect? = null
  var startTime: Long = 0
  var initialX = 0f
  var initialY = 0f
  var initialVelocityX = 0f
  var initialVelocityY = 0f
  var accelerationX = 0f
  var accelerationY = 0f
  var boundLeft: Float? = null
  var boundTop: Float? = null
  var leftTime: Long? = null
  var topTime: Long? = null
  var gravity = 0f
  var drag = 0f
  var spin = 0f
  var bounce: Float? = null
  var bounceTime: Long? = null
  var elapsed: Long = 0
  var interpolator: Interpolator? = null
  var x = 0f
  var y = 0f
  var rotation = 0f
  var alpha = 0
  var scale = 0f
  var rotationSpeed = 0f
  var fadingOut = false
  var settled = false

  fun updateBounds(rect: Rect) {
    clipBounds = rect
    leftTime = timeToFloor(boundLeft, initialVelocityX, accelerationX)
    topTime = timeToFloor(boundTop, initialVelocityY, accelerationY)
    bounceTime = timeToFloor(bounce, drag, spin)
    // x is used here as a time: it starts at elapsed, or at Long.MAX_VALUE when elapsed is
    // negative, and is lowered to the earliest horizontal or vertical edge time.
    x = if (elapsed >= 0) elapsed.toFloat() else Long.MAX_VALUE.toFloat()
    // The limits reach one bitmap width past the left edge, so a piece counts as gone only once it
    // is fully outside.
    x = min(timeToEdge(initialX, initialVelocityX, accelerationX, leftTime, boundLeft, rect.left - bitmap.width, rect.right).toFloat(), x)
    x = min(timeToEdge(initialY, initialVelocityY, accelerationY, topTime, boundTop, rect.top - bitmap.height, rect.bottom).toFloat(), x)
    paint.alpha = alpha
  }

  companion object {
    private const val FADE_OUT_RATIO = 0.04f
    fun computePosition(
      values: FloatArray,
      elapsed: Long,
      initialX: Float,
      initialVelocityX: Float,
      accelerationX: Float,
      boundTime: Long?,
      boundVelocity: Float?) {
      // values[1] receives the velocity and values[0] the position; e.g. start 0, speed 2,
      // acceleration 1 and elapsed 4 give position 16 and velocity 6.
      values[1] = (initialVelocityX + accelerationX * elapsed.toFloat())
      // once boundTime has passed the piece keeps moving at boundVelocity
      if (boundTime == null || elapsed < boundTime) {
        values[0] = (initialX + initialVelocityX * elapsed.toFloat() + 0.5f * accelerationX * elapsed.toFloat() * elapsed.toFloat())
      } else {
        val x = (initialX + initialVelocityX * boundTime.toFloat() + 0.5f * accelerationX * boundTime.toFloat() * boundTime.toFloat() +
      boundVelocity!! * (elapsed - boundTime).toFloat())
        values[0] = x
      }
    }

    fun timeToEdge(
      boundStart: Float,
      boundSpeed: Float,
      boundAcceleration: Float,
      boundTime: Long?,
      velocityAfterBound: Float?,
      minBound: Int,
      maxBound: Int): Long {
      if (boundAcceleration != 0f) {
        // Only the edge the acceleration pushes toward is tested: positive acceleration targets
        // maxBound, negative targets minBound.
        val bound = if (boundAcceleration > 0) maxBound else minBound
        if (boundTime == null || boundTime < 0) {
          // x = b0 + v0t + 1/2at^2
          // t = (-v0 +- sqrt(v0^2 - 2a(b0-x))) / a
          val sqrt = sqrt((boundSpeed * boundSpeed - 2 * boundAcceleration * (boundStart - bound)).toDouble())
          val t0 = (-boundSpeed - sqrt) / boundAcceleration
          // The earlier positive root is taken first; e.g. start 0, speed 0, acceleration 2 and
          // bound 100 give roots -10 and 10, so 10 is returned. A negative discriminant yields
          // NaN, every comparison fails and Long.MAX_VALUE is returned.
          if (t0 > 0) {
            return t0.toLong()
          }
          val t1 = (-boundSpeed + sqrt) / boundAcceleration
          return if (t1 > 0) {
            t1.toLong()
          } else Long.MAX_VALUE
        } else {
          // accelerated until boundTime, then constant velocity:
          // t = (x - p(boundTime) + vb * boundTime) / vb
          val t = (bound - boundStart - boundSpeed * boundTime - boundAcceleration * 0.5 * boundTime * boundTime +
              velocityAfterBound!! * boundTime) / velocityAfterBound
          return if (t > 0) {
            t.toLong()
          } else Long.MAX_VALUE
        }
      }
      // Without acceleration, the sign of the speed picks the edge; a zero speed divides into an
      // infinity or NaN, and both end as Long.MAX_VALUE.
      val time = if (boundTime == null) {
        if (boundSpeed > 0) {
          (maxBound - boundStart) / boundSpeed
        } else {
          (minBound - boundStart) / boundSpeed
        }
      } else {
        if (velocityAfterBound!! > 0) {
          (maxBound - boundStart) / velocityAfterBound
        } else {
          (minBound - boundStart) / velocityAfterBound
        }
      }
      // A time that is not positive is reported as Long.MAX_VALUE, meaning the edge is never
      // reached.
      return if (time > 0) {
        time.toLong()
      } else {
        Long.MAX_VALUE
      }
    }

    fun timeToFloor(
      floor: Float?,
      initialVelocity: Float,
      acceleration: Float): Long? {
      if (floor != null) {
        if (acceleration != 0f) {
          // Solves initialVelocity + acceleration * t = floor for t, truncating and clamping to
          // zero; e.g. floor 10, velocity 2 and acceleration 4 give 2.
          val time = ((floor - initialVelocity) / acceleration).toLong()
          return if (time > 0) {
            time
          } else {
            0
          }
        } else {
          // With zero acceleration the value never changes, so the result is 0 when floor is
          // already below it and null otherwise.
          if (floor < initialVelocity) {
            return 0
          }
        }
      }
      return null
    }
  }
}

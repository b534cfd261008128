package graphics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** R8's form of androidx.core's Drawable.toBitmap with default arguments. */
object BitmapScaler {

    /**
     * [drawable] drawn into a bitmap; [defaults] is toBitmap's default-argument mask: bit 1 takes
     * the drawable's own width, bit 2 its own height (bit 4, no config given, is toBitmap's default).
     */
    fun toBitmap(drawable: Drawable, width: Int, height: Int, defaults: Int): Bitmap =
        drawable.toBitmap(
            if (defaults and 1 != 0) drawable.intrinsicWidth else width,
            if (defaults and 2 != 0) drawable.intrinsicHeight else height,
        )
}

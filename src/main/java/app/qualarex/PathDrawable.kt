/*
 * Wraps a Path as a Drawable that fills it with white each time it is drawn.
 */
package app.qualarex

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class PathDrawable(val path: Path, width: Float) : Drawable() {

  val paint = Paint().apply {
      strokeWidth = width
      style = Paint.Style.FILL
      color = Color.WHITE
  }

  /**
   * The path is drawn in the canvas's own coordinates and is not scaled to the drawable's bounds.
   */
  override fun draw(canvas: Canvas) {
    canvas.drawPath(path, paint)
  }

  override fun setAlpha(alpha: Int) {

  }

  override fun getOpacity(): Int {
    return PixelFormat.OPAQUE
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {

  }
}

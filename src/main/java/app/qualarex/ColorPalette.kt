/*
 * Stores a palette as an id plus packed colors, and converts it to and from a semicolon-separated
 * text form whose first field is the id and whose remaining fields are colors.
 */
package app.qualarex

import android.graphics.Color
import java.util.UUID

class ColorPalette(val id: String, val colors: IntArray, val offsets: FloatArray?) {
  constructor(id: String, colors: String) : this(id, colors
      .split(";")
      .map { Color.parseColor(it) }
      .toIntArray(), null)

  constructor(colors: IntArray) : this(UUID.randomUUID().toString(), colors, null)

  companion object {
    fun parse(string: String): ColorPalette {
      val paletteId = string.split(";").first()
      // For "warm;#FF0000;#00FF00" the id is "warm", and skipping its length plus one separator
      // leaves "#FF0000;#00FF00" for Color.parseColor.
      val colorString = string.substring(paletteId.length + 1)
      return ColorPalette(id = paletteId, colors = colorString)
    }
  }

  override fun toString(): String = id + ";" + colors.joinToString(";") { "#%06X".format(it) }
  fun toColorString(): String = colors.joinToString(";") { "#%06X".format(it) }
}

/*
 * Keeps edge-light colour settings in one private SharedPreferences file. Palettes are stored as
 * their toString text and read back with ColorPalette.parse, and the custom list is one string
 * joined by |. The presets are built from the constant lists on each call and never stored.
 * Listeners registered through watch hear every change written here, since all instances share the
 * file.
 */
package edgelightconfig

import android.content.Context
import android.content.SharedPreferences
import app.qualarex.ColorPalette

/**
 * The colour themes: the chosen one, the user's custom list, the built-in presets, and whether the
 * edge light is switched on. PaletteStore and PaletteRepository are other names for it.
 */
class JalneTorPrefs private constructor(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Replaces the chosen theme. apply writes in the background, but a defaultPalette call right
     * after already sees the new value.
     */
    fun saveTheme(palette: ColorPalette) = prefs.edit().putString(KEY_THEME, palette.toString()).apply()

    /** The saved theme, or the first gradient preset before any was chosen. */
    fun defaultPalette(): ColorPalette =
        prefs.getString(KEY_THEME, null)?.let(ColorPalette::parse) ?: gradientColors().first()

    /** Adds a palette to the end of the custom list. */
    fun save(palette: ColorPalette) {
        val list = prefs.getString(KEY_CUSTOM, null)
        // Appends with a | separator: after saving A then B, the stored text is A|B, and
        // customColors splits it back into two palettes in saved order.
        prefs.edit().putString(KEY_CUSTOM, if (list == null) "$palette" else "$list|$palette").apply()
    }

    fun customColors(): List<ColorPalette> =
        prefs.getString(KEY_CUSTOM, null)?.split("|")?.map(ColorPalette::parse) ?: emptyList()

    fun solidColors() = presets("solid", SOLID)
    fun gradientColors() = presets("gradient", GRADIENT)
    fun patternColors() = presets("pattern", PATTERN)

    /**
     * Names follow kind and position from 1, so the first solid preset is solid_1 and the third
     * gradient is gradient_3.
     */
    private fun presets(kind: String, list: List<String>) =
        list.mapIndexed { index, colors -> ColorPalette("${kind}_${index + 1}", colors) }

    fun setEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    /** On until the user switches the light off and taps Done. */
    fun isEnabled() = prefs.getBoolean(KEY_ENABLED, true)

    /** The overlay service hears of a change here, such as the light being switched off. */
    fun watch(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    fun unwatch(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    companion object {
        // Each call makes a new wrapper over the application context. getSharedPreferences gives
        // one object per file name, so edits and listeners are shared across wrappers.
        operator fun get(context: Context) = JalneTorPrefs(context.applicationContext)
        fun getInstance(context: Context) = get(context)

        private const val PREFS_NAME = "edge_light_palette_preferences"
        private const val KEY_THEME = "theme"
        private const val KEY_CUSTOM = "custom_colors"
        private const val KEY_ENABLED = "enabled"

        private val SOLID = listOf("#FFFFFF", "#FF1744", "#FF9100", "#FFEA00", "#00E676", "#00B0FF", "#2979FF", "#D500F9")
        private val GRADIENT = listOf(
            "#FF1744;#FFEA00;#00E676;#00B0FF;#D500F9", "#FF9100;#FF1744", "#00E5FF;#2979FF;#D500F9",
            "#76FF03;#00E5FF", "#F50057;#FFC400;#F50057",
        )
        // Patterns repeat short runs of colours, which the gradient turns into bands.
        private val PATTERN = listOf(
            "#FF1744;#FFFFFF;#FF1744;#FFFFFF;#FF1744;#FFFFFF", "#00E676;#000000;#00E676;#000000;#00E676",
            "#2979FF;#FFEA00;#2979FF;#FFEA00;#2979FF;#FFEA00", "#D500F9;#00E5FF;#FF9100;#D500F9;#00E5FF;#FF9100",
        )
    }
}

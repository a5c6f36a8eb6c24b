/*
 * Keeps the settings for a stroked, rounded border in private SharedPreferences and turns them
 * into drawing objects. A store reads the saved values once into a StateFlow. update swaps in a
 * new immutable state for observers, and nothing reaches disk until save writes every field back.
 * The state builds a stroke Paint and a border Path, inserting the notch into the top edge or
 * adding it as a separate hole, and maps a slider ratio to an animation duration. readState falls
 * back to defaults for missing keys and for enum ordinals out of range.
 */
package app.qualarex

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.TypedValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.min
import kotlin.math.pow

/**
 * The constructor is private, so instances come from create; only the SharedPreferences object is
 * kept, not the context.
 */
class JalneTorConfigStore private constructor(context: Context) {
  private val prefs = context.applicationContext.getSharedPreferences(
    PREFS_NAME,
    Context.MODE_PRIVATE
  )
  /**
   * Preferences are read synchronously during construction, so the first value collectors see is
   * either the saved state or the defaults.
   */
  private val state = MutableStateFlow(readState(prefs))

  val stateFlow: StateFlow<JalneTorState> = state.asStateFlow()

  /**
   * block receives the current state and its result replaces it; the change stays in memory until
   * save is called.
   */
  fun update(block: (JalneTorState) -> JalneTorState) {
    state.value = block(state.value)
  }

  /**
   * writeTo ends with SharedPreferences.apply, which updates the in-memory preferences at once and
   * writes the file in the background.
   */
  fun save() {
    state.value.writeTo(prefs)
  }


  /**
   * Immutable snapshot of every setting; most ratios are slider positions that the drawing code
   * squares, which gives a nonlinear scale.
   */
  data class JalneTorState(
    val animation: AnimationType,
    val animationDurationRatio: Float,
    val sizeRatio: Float,
    val lockSizeRatio: Float,
    val topRadiusRatio: Float,
    val bottomRadiusRatio: Float,
    val notch: JalneTorNotch,
    val hasNotch: Boolean,
    val borderShape: BorderShape,
    val hasBorderShape: Boolean,
    val borderShapeSpaceRatio: Float,
    val borderShapePositionRatio: Float,
  ) {
    fun createPaint(bounds: RectF, colors: IntArray, colorPositions: FloatArray?, useLockRingSize: Boolean, metrics: DisplayMetrics): Paint {
      val borderPaint = Paint()
      borderPaint.style = Paint.Style.STROKE
      //stroke width is a ^2 curve
      val strokeWidth = sizeRatio.pow(2) * 34 + 2
      // The width in dp is ratio squared times 34 plus 2, so a ratio of 0 gives 2 dp, 1 gives 36
      // dp and the default 0.2 gives 3.36 dp; useLockRingSize picks lockSizeRatio instead, and the
      // dp value is then converted to pixels with the metrics.
      val strokeWidthPixels = TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, if (useLockRingSize) lockSizeRatio.pow(2) * 34 + 2 else strokeWidth, metrics)
      borderPaint.strokeWidth = strokeWidthPixels
      // Colors come from the shader that the animation type builds from the bounds, colors and
      // optional positions.
      borderPaint.shader = animation.createShader(bounds, colors, colorPositions)
      return borderPaint
    }

    fun buildPath(recF: RectF, useLockRingBorderSize: Boolean, metrics: DisplayMetrics): Path {
      val borderPath = Path()

      val strokeWidth = ((sizeRatio.pow(2) * 34 + 2) )
      // Uses the same width formula as createPaint, so the inset below matches the stroke actually
      // painted.
      val strokeWidthPixels = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, if (useLockRingBorderSize) lockSizeRatio.pow(2) * 34 + 2 else strokeWidth, metrics)

      // keep the stroke inside the given bounds
      val adjustedBounds = RectF().apply {
        set(recF)
        // A stroke straddles its path, so each edge moves in by half the width; a 10 px stroke
        // insets every side by 5 px.
        inset(strokeWidthPixels/2f, strokeWidthPixels/2f)
      }
      // Each corner's oval is the shorter side times the squared ratio, and the arc's visible
      // radius is half of that; a 1000 by 2000 area with ratio 0.2 gives a 40 px oval.
      val cornerSize = min(adjustedBounds.width(), adjustedBounds.height()) * topRadiusRatio.pow(2)
      val bottomCornerSize = min(adjustedBounds.width(), adjustedBounds.height()) * bottomRadiusRatio.pow(2)

      //top left rounded corner
      borderPath.arcTo(RectF(adjustedBounds.left, adjustedBounds.top, adjustedBounds.left + cornerSize, adjustedBounds.top + cornerSize), 180f, 90f)

      // An edge notch is drawn between the top corner arcs, so it joins the same outline; its area
      // runs between the arcs' midpoints and covers the upper half of the height.
      if (hasNotch && !notch.isHole) {
        notch.drawInto(borderPath, RectF(
            adjustedBounds.left + cornerSize / 2, adjustedBounds.top, adjustedBounds.right - cornerSize / 2, adjustedBounds.top + adjustedBounds.height() / 2))
      }

      //top right rounded corner
      borderPath.arcTo(adjustedBounds.right - cornerSize, adjustedBounds.top, adjustedBounds.right, adjustedBounds.top + cornerSize, 270.0f, 90.0f, false)
      //bottom right rounded corner
      borderPath.arcTo(adjustedBounds.right - bottomCornerSize, adjustedBounds.bottom - bottomCornerSize, adjustedBounds.right, adjustedBounds.bottom, 0.0f, 90.0f, false)
      //bottom left rounded corner
      borderPath.arcTo(adjustedBounds.left, adjustedBounds.bottom - bottomCornerSize, adjustedBounds.left + bottomCornerSize, adjustedBounds.bottom, 90.0f, 90.0f, false)

      // Closing draws the left edge from the bottom-left arc back up to the start of the first
      // arc.
      borderPath.close()

      // A hole notch is added after closing, so it becomes its own contour in the top half instead
      // of joining the border.
      if (hasNotch && notch.isHole) {
        notch.drawInto(borderPath, RectF(adjustedBounds.left, adjustedBounds.top, adjustedBounds.right, adjustedBounds.top + adjustedBounds.height()/2))
      }
      return borderPath
    }

    /**
     * A ratio of 0 means 0 ms, and higher ratios are faster: the default 0.1 gives 20000 × 0.9 +
     * 200 = 18200 ms, and 1 gives 200 ms.
     */
    val animationDurationMillis: Long
      get() = if (animationDurationRatio == 0f) {
        0L
      } else {
        (20_000L * (1 - animationDurationRatio) + 200L).toLong()
      }

    /**
     * Enums are stored by ordinal, so reordering AnimationType or BorderShape changes which value
     * saved settings map to.
     */
    fun writeTo(pref: SharedPreferences) {
      pref.edit().apply {
        putInt(PREF_ANIMATION_TYPE_ORDINAL, animation.ordinal)
        putFloat(PREF_ANIMATION_DURATION, animationDurationRatio)
        putFloat(PREF_SIZE_RATIO, sizeRatio)
        putFloat(PREF_LOCK_SIZE_RATIO, lockSizeRatio)
        putFloat(PREF_TOP_RATIO, topRadiusRatio)
        putFloat(PREF_BOTTOM_RATIO, bottomRadiusRatio)

        putFloat(PREF_NOTCH_WIDTH_RATIO, notch.widthRatio)
        putFloat(PREF_NOTCH_HEIGHT_RATIO, notch.heightRatio)
        putFloat(PREF_NOTCH_TOP_RADIUS_RATIO, notch.topRadiusRatio)
        putFloat(PREF_NOTCH_BOTTOM_RADIUS_RATIO, notch.bottomRadiusRatio)
        putBoolean(PREF_NOTCH_IS_HOLE, notch.isHole)
        putFloat(PREF_NOTCH_TOP_SPACE_RATIO, notch.topSpaceRatio)

        putBoolean(PREF_HAS_NOTCH, hasNotch)

        putInt(PREF_BORDER_SHAPE, borderShape.ordinal)
        putBoolean(PREF_HAS_BORDER_SHAPE, hasBorderShape)
        putFloat(PREF_BORDER_SHAPE_SPACE, borderShapeSpaceRatio)
        putFloat(PREF_BORDER_SHAPE_POSITION, borderShapePositionRatio)

      }.apply()
    }
  }

  companion object {
    /**
     * Each call builds a separate store with its own StateFlow, so two instances see each other's
     * changes only after a save and a fresh read.
     */
    fun create(context: Context): JalneTorConfigStore {
      return JalneTorConfigStore(context.applicationContext)
    }

    /**
     * Reads a one-off snapshot from the same file without creating a store; it sees only what save
     * has written.
     */
    fun load(context: Context): JalneTorState {
      return readState(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }

    /**
     * Every key has a default, so empty preferences still yield a complete state: size 0.2, notch
     * shown and no border shape.
     */
    fun readState(pref: SharedPreferences): JalneTorState {
      val availableAnimations = AnimationType.values()
      val animation = pref.getInt(PREF_ANIMATION_TYPE_ORDINAL, 0)
      // An ordinal outside the current enum range falls back to Clockwise instead of throwing.
      val animationValue = if (animation in 0..availableAnimations.lastIndex) availableAnimations[animation] else AnimationType.Clockwise
      val animationDurationRatio = pref.getFloat(PREF_ANIMATION_DURATION, 0.1f)
      val sizeRatio = pref.getFloat(PREF_SIZE_RATIO, 0.2f)
      val lockSizeRatio = pref.getFloat(PREF_LOCK_SIZE_RATIO, 0.3f)
      val topRadiusRatio = pref.getFloat(PREF_TOP_RATIO, 0.2f)
      val bottomRadiusRatio = pref.getFloat(PREF_BOTTOM_RATIO, 0.2f)

      val notch = JalneTorNotch(
          widthRatio = pref.getFloat(PREF_NOTCH_WIDTH_RATIO, 0.13f),
          heightRatio = pref.getFloat(PREF_NOTCH_HEIGHT_RATIO, 0.06f),
          topRadiusRatio = pref.getFloat(PREF_NOTCH_TOP_RADIUS_RATIO, 0.33f),
          bottomRadiusRatio = pref.getFloat(PREF_NOTCH_BOTTOM_RADIUS_RATIO, 1f),
          isHole = pref.getBoolean(PREF_NOTCH_IS_HOLE, false),
          topSpaceRatio = pref.getFloat(PREF_NOTCH_TOP_SPACE_RATIO, 0.01f)
      )

      val hasNotch = pref.getBoolean(PREF_HAS_NOTCH, true)

      val availableBorderShapes = BorderShape.values()
      val borderShape = pref.getInt(PREF_BORDER_SHAPE, 0)
      // Out-of-range border shape ordinals fall back to EMOJI_1 in the same way.
      val borderShapeValue = if (borderShape in 0..availableBorderShapes.lastIndex) availableBorderShapes[borderShape] else BorderShape.EMOJI_1
      val hasBorderShape = pref.getBoolean(PREF_HAS_BORDER_SHAPE, false)
      val borderShapeSpaceRatio = pref.getFloat(PREF_BORDER_SHAPE_SPACE, 0.3f)
      val borderShapePositionRatio = pref.getFloat(PREF_BORDER_SHAPE_POSITION, 0f)

      return JalneTorState(
          animation = animationValue,
          animationDurationRatio = animationDurationRatio,
          sizeRatio = sizeRatio,
          lockSizeRatio = lockSizeRatio,
          topRadiusRatio = topRadiusRatio,
          bottomRadiusRatio = bottomRadiusRatio,
          notch = notch,
          hasNotch = hasNotch,
          borderShape = borderShapeValue,
          hasBorderShape = hasBorderShape,
          borderShapeSpaceRatio = borderShapeSpaceRatio,
          borderShapePositionRatio = borderShapePositionRatio
      )
    }

    /**
     * The file name is shared by the constructor and load, so both read the same settings.
     */
    private const val PREFS_NAME = "edge_light_config_preferences"
    private const val PREF_ANIMATION_TYPE_ORDINAL = "edge_light_config_anim_ordinal"
    private const val PREF_ANIMATION_DURATION = "edge_light_config_anim_duration"
    private const val PREF_SIZE_RATIO = "edge_light_config_size_ratio"
    private const val PREF_LOCK_SIZE_RATIO = "edge_light_config_lock_size_ratio"
    private const val PREF_TOP_RATIO = "edge_light_config_top_ratio"
    private const val PREF_BOTTOM_RATIO = "edge_light_config_bottom_ratio"

    private const val PREF_NOTCH_WIDTH_RATIO = "edge_light_config_notch_width_ratio"
    private const val PREF_NOTCH_HEIGHT_RATIO = "edge_light_config_notch_height_ratio"
    private const val PREF_NOTCH_TOP_RADIUS_RATIO = "edge_light_config_notch_top_radius_ratio"
    private const val PREF_NOTCH_BOTTOM_RADIUS_RATIO = "edge_light_config_notch_bottom_radius_ratio"
    private const val PREF_NOTCH_IS_HOLE = "edge_light_config_notch_is_hole"
    private const val PREF_NOTCH_TOP_SPACE_RATIO = "edge_light_config_notch_top_space_ratio"

    private const val PREF_HAS_NOTCH = "edge_light_config_has_notch"

    private const val PREF_BORDER_SHAPE = "edge_light_config_border_shape_ordinal"
    private const val PREF_HAS_BORDER_SHAPE = "edge_light_config_has_border_shape"
    private const val PREF_BORDER_SHAPE_SPACE = "edge_light_config_border_shape_space"
    private const val PREF_BORDER_SHAPE_POSITION = "edge_light_config_border_shape_position"
  }
}

package app.qualarex

import android.graphics.Path
import android.graphics.RectF
import kotlin.math.min
import kotlin.math.pow

data class JalneTorNotch(
	val widthRatio: Float,//width of the notch. 0.0f - the notch has 0 px width. 1.0f - the notch is as wide as the base width.
	val heightRatio: Float,//height of the notch. 0.0f - the notch has 0 px height. 1.0f - the notch is as tall as the available height.
	val topRadiusRatio: Float,//top corner radius of the notch. 0.0f - 0px radius
	val bottomRadiusRatio: Float,//bottom corner radius of the notch. 0.0f - 0px radius
	val isHole: Boolean,//false - the notch is drawn on the border, true - the notch is drawn as a separate hole.
	val topSpaceRatio: Float,
	//empty space between the top of the bounds and the notch, only used for holes. 0.0f - no space.
) {
	fun drawInto(path: Path, rectF: RectF) {
		// Squared ratio: for width 1000 and widthRatio 0.13, each margin is 1000*(1-0.0169)/2 ≈
		// 491.6, leaving a 16.9 px notch.
		val sideMargin = rectF.width() * (1.0f - widthRatio.pow(2)) / 2.0f
		val notchHeight = (rectF.height() - scaledTopSpace(rectF.height())) * heightRatio.pow(2)
		val drawBounds = RectF(rectF.left + sideMargin, rectF.top + scaledTopSpace(rectF.height()),
				rectF.right - sideMargin, rectF.top + scaledTopSpace(rectF.height()) + notchHeight)
		val bottomRadius = min(drawBounds.width(), drawBounds.height()) * bottomRadiusRatio.pow(2)
		val topRadius = min(drawBounds.width(), drawBounds.height()) * topRadiusRatio.pow(2) / 2.0f

		if (isHole) {
			edgePathRoundRect(path, drawBounds, topRadius, bottomRadius)
		} else {
			// Shoulder size is capped by the side margin and the notch height; each arcTo joins
			// the current path point, so this must run between the border's top corners.
			val notchTopRadius = min(drawBounds.left-rectF.left, drawBounds.height()) * 2 * topRadiusRatio.pow(2)
			// Capped by height minus half the shoulder, so the bottom arcs start below where the
			// shoulder arcs end.
			val notchBottomRadius = min(drawBounds.height()-notchTopRadius/2.0f, drawBounds.width()) * bottomRadiusRatio.pow(2)

			//top left rounded corner
			path.arcTo(RectF(drawBounds.left-notchTopRadius, rectF.top, drawBounds.left, drawBounds.top + notchTopRadius),
					270.0f, 90.0f)
			path.arcTo(RectF(drawBounds.left, drawBounds.bottom-notchBottomRadius, drawBounds.left+notchBottomRadius, drawBounds.bottom),
					180.0f, -90.0f)
			path.arcTo(RectF(drawBounds.right-notchBottomRadius, drawBounds.bottom-notchBottomRadius, drawBounds.right, drawBounds.bottom),
					90.0f, -90.0f)
			path.arcTo(RectF(drawBounds.right, drawBounds.top, drawBounds.right+notchTopRadius, drawBounds.top+notchTopRadius),
					180.0f, 90.0f)
		}
	}

	/**
	 * Radii go in x/y pairs clockwise from top-left; the bottom radius is halved here.
	 */
	private fun edgePathRoundRect(path: Path, drawBounds: RectF, topRadius: Float, bottomRadius: Float) {
		path.addRoundRect(drawBounds, floatArrayOf(
				topRadius,
				topRadius,
				topRadius,
				topRadius,
				bottomRadius / 2.0f,
				bottomRadius / 2.0f,
				bottomRadius / 2.0f,
				bottomRadius / 2.0f
		), Path.Direction.CW)
	}

	/**
	 * Non-hole notches always start at the top edge.
	 */
	fun scaledTopSpace(height: Float): Float {
		return if (isHole) {
			height * topSpaceRatio.pow(2)
		} else {
			0.0f
		}
	}
}

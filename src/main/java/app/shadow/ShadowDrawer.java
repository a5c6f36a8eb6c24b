/*
 * Paints soft shadows with gradient paints, using a radial gradient for arcs such as rounded
 * corners and a linear gradient for straight edges. All colors come from one shadow color at alpha
 * 68, 20 and 0. The color and offset arrays are static, so every instance writes to the same
 * arrays, and each draw call refills them before it builds its shader. Both draw methods change
 * the caller's RectF in place.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {

    /**
     * Shared by all instances. drawArcShadow refills these before each use.
     */
    public static final int[] radialColors = new int[4];
    /**
     * Only entries 1 and 2 are rewritten on each call. Entry 0 stays 0 and entry 3 stays 1.
     */
    public static final float[] radialOffsets = { 0f, 0f, 0.5f, 1f };

    public int startColor, midColor, endColor;

    public final Path arcPath = new Path();
    public final Paint arcPaint = new Paint();
    public final Paint mainPaint = new Paint();

    public final Paint radialPaint;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public void drawArcShadow(Canvas canvas,
                              Matrix transform,
                              RectF oval,
                              int radius,
                              float startAngle,
                              float sweepAngle) {

        // A negative sweep selects the hole case: the colors are reversed, no wedge path is built,
        // and the oval is not enlarged.
        boolean isHole = sweepAngle < 0;
        Path path = arcPath;
        if (isHole) {
            radialColors[0] = 0;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {
            path.rewind();
            // The closed path is a pie wedge from the oval's center along the arc. It is later
            // clipped out so the gradient shows only beyond it.
            path.moveTo(oval.centerX(), oval.centerY());
            path.arcTo(oval, startAngle, sweepAngle);
            path.close();

            // A negative inset grows the oval by radius on every side. For example, a 100-wide
            // oval with radius 10 becomes 120 wide.
            float shadowWidth = -radius;
            oval.inset(shadowWidth, shadowWidth);

            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }

        float radiusF = oval.width() / 2.0f;
        // Even on this early return, the oval is already inset and radialColors are already
        // refilled.
        if (radiusF <= 0) {
            return;
        }
        // Continuing the example with radiusF 60, startRatio is 1 - 10/60 ≈ 0.833 and entry 2 is ≈
        // 0.917. The gradient stays transparent out to 83% of the radius, then fades through
        // startColor and midColor to endColor.
        float startRatio = 1f - (radius / radiusF);
        radialOffsets[1] = startRatio;
        radialOffsets[2] = startRatio + ((1f - startRatio) / 2f);
        RadialGradient radialGradient = new RadialGradient(oval.centerX(), oval.centerY(), radiusF, radialColors, radialOffsets, Shader.TileMode.CLAMP);
        radialPaint.setShader(radialGradient);

        canvas.save();
        canvas.concat(transform);
        // Scaling y by height/width stretches the circular gradient into the oval's shape.
        float shrinkFactor = oval.height() / oval.width();
        canvas.scale(1.0f, shrinkFactor);

        if (!isHole) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, arcPaint);
        }

        canvas.drawArc(oval, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }

    public void drawLinearShadow(Canvas canvas, Matrix transform, RectF oval, int radius) {
        // Together these two lines move the top up by radius and leave the bottom where it was.
        // For example, top 0, bottom 50 and radius 10 give top -10, bottom 50.
        oval.bottom += radius;
        oval.offset(0, -radius);

        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;

        // A vertical gradient running from endColor at the top to startColor at the bottom, so the
        // darkest part is at the original bottom edge.
        LinearGradient linearGradient = new LinearGradient(
                oval.left,
                oval.top,
                oval.left,
                oval.bottom,
                linearColors,
                linearOffsets,
                Shader.TileMode.CLAMP
        );

        linearPaint.setShader(linearGradient);
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(oval, linearPaint);
        canvas.restore();
    }

    public ShadowDrawer(int shadowColor) {
        this.applyShadowColor(shadowColor);

        // Color 0 is fully transparent.
        this.arcPaint.setColor(0);
        // linearPaint is copied from this paint after it is configured, so it shares the
        // dithering and FILL style.
        this.radialPaint = new Paint(Paint.DITHER_FLAG);
        this.radialPaint.setStyle(Paint.Style.FILL);

        this.linearPaint = new Paint(this.radialPaint);
    }

    public Paint getMainPaint() {
        return this.mainPaint;
    }

    public void applyShadowColor(int color) {
        // An alpha of 68 out of 255 is about 27% opacity and 20 is about 8%, while 0 is fully
        // transparent. mainPaint takes the strongest of the three.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);

        mainPaint.setColor(startColor);
    }

    /**
     * Shared by all instances, and refilled by each drawLinearShadow call.
     */
    public static final int[] linearColors = new int[3];
    public final Paint linearPaint;
    public static final float[] linearOffsets = { 0, 0.5f, 1f };
}

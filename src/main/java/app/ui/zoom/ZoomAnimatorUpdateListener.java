/*
 * Animates a ZoomageView's image matrix away from a fixed base matrix by adding fractions of
 * translate and scale deltas on each animator frame. Each update starts again from baseMatrix, so
 * frames never accumulate. One matrix and one nine-value buffer are reused across frames.
 */
package app.ui.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ZoomageView zoomageView;

    public final Matrix baseMatrix;
    public final float translateXDelta;
    public final float translateYDelta;
    public final float scaleXDelta;
    public final float scaleYDelta;

    public final Matrix currentMatrix;
    public final float[] matrixValues;

    public ZoomAnimatorUpdateListener(ZoomageView zoomageView, Matrix baseMatrix,
                                      float translateXDelta, float translateYDelta, float scaleXDelta,
                                      float scaleYDelta){
        this.zoomageView = zoomageView;
        this.baseMatrix = baseMatrix;
        this.translateXDelta = translateXDelta;
        this.translateYDelta = translateYDelta;
        this.scaleXDelta = scaleXDelta;
        this.scaleYDelta = scaleYDelta;

        // The copy of the view's current matrix is overwritten on the first update, so only the
        // object itself is reused.
        currentMatrix = new Matrix(zoomageView.getImageMatrix());
        matrixValues = new float[9];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must supply Float values, or this cast throws. Example: at 0.5 with
        // translateXDelta 100, the x translation becomes the base value plus 50.
        float animatedFraction = (float)animation.getAnimatedValue();

        currentMatrix.set(baseMatrix);
        currentMatrix.getValues(matrixValues);

        matrixValues[Matrix.MTRANS_X] += animatedFraction * translateXDelta;
        matrixValues[Matrix.MTRANS_Y] += animatedFraction * translateYDelta;
        // Only the diagonal scale entries change; skew and perspective stay as they are in
        // baseMatrix.
        matrixValues[Matrix.MSCALE_X] += scaleXDelta * animatedFraction;
        matrixValues[Matrix.MSCALE_Y] += scaleYDelta * animatedFraction;

        currentMatrix.setValues(matrixValues);

        zoomageView.setImageMatrix(currentMatrix);
    }
}

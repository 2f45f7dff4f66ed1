/*
 * Maps a 0..1 input onto an evenly spaced table of samples, clamping both ends and passing the two
 * neighbouring samples and the input's fraction between them to t0_2.b.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import com.google.android.exoplayer2.t0_2;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // The min caps position at length-2 so that position+1 stays a valid index; with 5 values
        // step is 0.25, and input 0.6 gives position 2, quantized 0.5 and weight 0.4.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        return t0_2.b(values[position + 1], values[position], weight, values[position]);
    }
}

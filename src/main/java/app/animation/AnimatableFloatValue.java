/*
 * Wraps float keyframes so that createAnimation can build a FloatKeyframeAnimation over the same
 * list. AnimatableSplitDimensionPathValue pairs two of these for separate x and y values.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

public final class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }

    public AnimatableFloatValue() {
        super(null);
        // This constructor is not usable and always fails.
        throw null;
    }

    public AnimatableFloatValue(List list) {
        super(list);
    }
}

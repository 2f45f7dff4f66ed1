/*
 * Holds Integer keyframes and builds an IntegerKeyframeAnimation from them.
 * AnimatableTransformValues uses two of these for its start x and start y.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

public final class AnimatableIntegerValue extends BaseAnimatableValue<Integer, Integer> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }

    public AnimatableIntegerValue(List list) {
        super(list);
    }
}

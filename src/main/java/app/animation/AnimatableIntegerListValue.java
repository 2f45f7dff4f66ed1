/*
 * Holds keyframes typed as Integer and builds an IntegerListKeyframeAnimation from them.
 * AnimatableTransform keeps one of these in its scale field.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerListKeyframeAnimation;

public final class AnimatableIntegerListValue extends BaseAnimatableValue<Integer, Integer> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerListKeyframeAnimation(this.keyframes);
    }

    public AnimatableIntegerListValue(List list) {
        super(list);
    }
}

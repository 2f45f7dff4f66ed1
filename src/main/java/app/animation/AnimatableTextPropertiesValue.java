/*
 * Holds TextProperties keyframes and builds a TextPropertiesKeyframeAnimation over them.
 * AnimatableTransform keeps one in its rotation field, so that field animates TextProperties
 * values rather than floats.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextPropertiesKeyframeAnimation;

import value.TextProperties;

public final class AnimatableTextPropertiesValue extends BaseAnimatableValue<TextProperties, TextProperties> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation<TextProperties, TextProperties> createAnimation() {
        return new TextPropertiesKeyframeAnimation(this.keyframes);
    }

    public AnimatableTextPropertiesValue(List list) {
        super(list);
    }
}

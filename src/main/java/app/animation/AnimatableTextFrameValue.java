/*
 * Holds TextFrame keyframes and builds a TextFrameKeyframeAnimation over them. The list is stored
 * by BaseAnimatableValue, which also supplies getKeyframes, isStatic and toString.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextFrameKeyframeAnimation;

import model.TextFrame;

public final class AnimatableTextFrameValue extends BaseAnimatableValue<TextFrame, TextFrame> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation<TextFrame, TextFrame> createAnimation() {
        return new TextFrameKeyframeAnimation(this.keyframes);
    }

    public AnimatableTextFrameValue(List list) {
        super(list);
    }
}

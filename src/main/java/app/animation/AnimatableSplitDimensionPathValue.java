/*
 * Animates a point whose x and y come from two separate float animatables rather than from one
 * PointF keyframe list. createAnimation builds each axis's animation and joins them in a
 * SplitDimensionPathKeyframeAnimation.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xAnimatable;
    public final AnimatableFloatValue yAnimatable;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xAnimatable, AnimatableFloatValue yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override // AnimatableValue
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // The casts hold because AnimatableFloatValue.createAnimation always returns a
        // FloatKeyframeAnimation.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) this.xAnimatable.createAnimation(), (FloatKeyframeAnimation) this.yAnimatable.createAnimation());
    }

    @Override // AnimatableValue
    public final List<Keyframe<PointF>> getKeyframes() {
        // There is no single PointF keyframe list for this type. Code holding a plain
        // AnimatableValue must not call this method on this type.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // AnimatableValue
    public final boolean isStatic() {
        // Static only when both axes are static; if either axis moves, the point moves.
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}

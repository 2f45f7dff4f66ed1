/*
 * Holds PointF keyframes and always builds a PointKeyframeAnimation from them. It never makes the
 * point-or-path choice that AnimatablePathValue makes.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

public final class AnimatablePointValue extends BaseAnimatableValue<PointF, PointF> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(this.keyframes);
    }

    public AnimatablePointValue(List list) {
        super(list);
    }
}

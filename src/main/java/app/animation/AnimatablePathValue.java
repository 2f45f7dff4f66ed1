/*
 * Holds PointF keyframes for a moving point. When an animation is requested, it uses the first
 * keyframe to choose between a plain point animation and a path-following one. Unlike the
 * BaseAnimatableValue subclasses, it implements AnimatableValue directly and keeps its own list.
 */
package app.animation;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

public final class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public AnimatablePathValue(ArrayList keyframes) {
        this.keyframes = keyframes;
    }

    @Override // AnimatableValue
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Precondition: the list must hold at least one keyframe, because get(0) throws
        // IndexOutOfBoundsException on an empty list.
        List<Keyframe<PointF>> list = this.keyframes;
        // A static first keyframe needs no path interpolation.
        if (list.get(0).isStatic()) {
            return new PointKeyframeAnimation(list);
        }
        return new PathKeyframeAnimation(list);
    }

    @Override // AnimatableValue
    public final List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override // AnimatableValue
    public final boolean isStatic() {
        List<Keyframe<PointF>> list = this.keyframes;
        // Static only with exactly one keyframe that is itself static. An empty list counts as not
        // static here, while BaseAnimatableValue.isStatic treats an empty list as static.
        return list.size() == 1 && list.get(0).isStatic();
    }
}

/*
 * Common base for animatables backed by a list: stores the keyframe list given to the constructor
 * and implements getKeyframes, isStatic and toString over it. Subclasses supply createAnimation.
 */
package app.animation;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override // AnimatableValue
    public final List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override // AnimatableValue
    public final boolean isStatic() {
        List<Keyframe<V>> list = this.keyframes;
        // An empty list counts as static, as does a single static keyframe; a list of two or more
        // keyframes is never static.
        return list.isEmpty() || (list.size() == 1 && list.get(0).isStatic());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        List<Keyframe<V>> list = this.keyframes;
        // An empty list prints as an empty string, not as "values=[]".
        if (!list.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(list.toArray()));
        }
        return sb.toString();
    }
}

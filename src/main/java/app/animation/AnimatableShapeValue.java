/*
 * Holds ShapeData keyframes and builds a ShapeKeyframeAnimation from them. Its type parameters
 * declare Path as the animated output type.
 */
package app.animation;

import android.graphics.Path;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import com.airbnb.lottie.model.content.ShapeData;

public final class AnimatableShapeValue extends BaseAnimatableValue<ShapeData, Path> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation(this.keyframes);
    }

    public AnimatableShapeValue(List list) {
        super(list);
    }
}

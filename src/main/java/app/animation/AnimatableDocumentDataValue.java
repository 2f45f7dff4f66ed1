/*
 * Holds DocumentData keyframes for animated text and builds a TextKeyframeAnimation over them. The
 * list passed to the constructor is stored by BaseAnimatableValue.
 */
package app.animation;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

public final class AnimatableDocumentDataValue extends BaseAnimatableValue<DocumentData, DocumentData> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation createAnimation() {
        return new TextKeyframeAnimation(this.keyframes);
    }

    public AnimatableDocumentDataValue(List list) {
        super(list);
    }
}

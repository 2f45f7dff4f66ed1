package app.animation;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.DocumentDataKeyframeAnimation;

public final class AnimatableDocumentDataValue extends BaseAnimatableValue<DocumentData, DocumentData> {
    @Override // AnimatableValue
    public BaseKeyframeAnimation createAnimation() {
        // Builds a fresh document-data animation from this value's keyframes on each call.
        return new DocumentDataKeyframeAnimation(this.keyframes);
    }

    public AnimatableDocumentDataValue(List list) {
        super(list);
    }
}

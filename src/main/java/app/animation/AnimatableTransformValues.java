package app.animation;

/**
 * Holder for four values set once; nulls passed in are stored as given.
 */
public final class AnimatableTransformValues {
    public final AnimatableFloatValue endX;
    public final AnimatableFloatValue endY;
    public final AnimatableIntegerValue startX;
    public final AnimatableIntegerValue startY;

    public AnimatableTransformValues(AnimatableIntegerValue startX, AnimatableIntegerValue startY, AnimatableFloatValue endX, AnimatableFloatValue endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}

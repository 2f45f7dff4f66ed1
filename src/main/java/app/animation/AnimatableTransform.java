/*
 * Bundles the animatable parts of a transform as a ContentModel: path, position, rotation,
 * opacity, scale, two skew values, and start and end opacity. It only stores these parts and
 * creates no Content of its own. Any of them may be null, and the no-argument constructor sets all
 * nine to null.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import composition.Composition;

import com.airbnb.lottie.animation.content.Content;

import com.airbnb.lottie.model.content.ContentModel;

public final class AnimatableTransform implements ContentModel {
    public final AnimatableFloatValue endOpacity;
    /**
     * The only mutable field; both constructors leave it false.
     */
    public boolean initialized;
    public final AnimatableFloatValue opacity;
    public final AnimatablePathValue path;
    /**
     * Accepts any AnimatableValue of PointF, so it can hold a path value, a point value or a split
     * x/y value.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableTextPropertiesValue rotation;
    public final AnimatableIntegerListValue scale;
    public final AnimatableFloatValue skewAngle;
    public final AnimatableFloatValue skewAxis;
    public final AnimatableFloatValue startOpacity;

    /**
     * Gives a transform whose animatables are all null, so code that reads these fields must
     * handle null.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    // A transform draws nothing by itself.
    @Override // ContentModel
    public final Content createContent(LottieDrawable drawable, Composition composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return null;
    }

    /**
     * Stores each argument as given, without copying it or checking it for null. Here rotation
     * takes text-properties values and scale takes integer-list values.
     */
    public AnimatableTransform(AnimatablePathValue path, AnimatableValue<PointF, PointF> position, AnimatableTextPropertiesValue rotation, AnimatableFloatValue opacity, AnimatableIntegerListValue scale, AnimatableFloatValue skewAngle, AnimatableFloatValue skewAxis, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity) {
        this.initialized = false;
        this.path = path;
        this.position = position;
        this.rotation = rotation;
        this.opacity = opacity;
        this.scale = scale;
        this.skewAngle = skewAngle;
        this.skewAxis = skewAxis;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}

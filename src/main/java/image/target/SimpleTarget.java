/*
 * A deprecated base target whose onDestroy is a final no-op, so subclasses must supply every other
 * Target method.
 */
package image.target;

@Deprecated
public abstract class SimpleTarget<Z> implements Target<Z> {
    @Override
    public final void onDestroy() {
    }
}

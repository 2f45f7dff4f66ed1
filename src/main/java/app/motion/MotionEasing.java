/*
 * Every instance built here is named "identity", which toString returns; easingNames is a separate
 * static table of four names.
 */
package app.motion;

public class MotionEasing {
    public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public final String name;

    public MotionEasing() {
        this.name = "identity";
    }

    @Override
    public final String toString() {
        return this.name;
    }
}

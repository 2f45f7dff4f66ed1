package app.measurement;

/**
 * Static noOp does nothing and returns at once; the class holds no state.
 */
public final class PlaceholderTwo {
    public static void noOp() {
    }
}

package app.measurement;

/**
 * Holds one static method with an empty body; calling it has no effect.
 */
public final class PlaceholderOne {
    public static void noOp() {
    }
}

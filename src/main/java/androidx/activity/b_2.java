/*
 * Holds small helpers next to two interface implementations: an integer scale-and-offset formula,
 * two string builders, an extractor factory, and a callback that only casts its argument. The
 * constructors keep no state, so every method behaves the same on any instance.
 */
package androidx.activity;

public final class b_2 implements listeners.CallbackHolder.Callback, com.google.android.exoplayer2.extractor.m_2 {
    public b_2(playback.PlaybackListener.EventInfo eventInfo, int value, long firstTime, long secondTime) {
    }

    public static int c(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing, with integer division, so c(7, 3, 2, 1) gives 21 / 2 + 1 =
        // 11; a divisor of 0 throws ArithmeticException.
        return value * multiplier / divisor + offset;
    }

    public static String d(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String e(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public com.google.android.exoplayer2.extractor.i_2[] a() {
        // Builds a new one-element array on each call, so callers never share an extractor
        // instance.
        return new com.google.android.exoplayer2.extractor.i_2[]{new extractors.StreamExtractor(0)};
    }

    /**
     * Only casts the argument and calls getClass, so it throws for null or a non-PlaybackListener
     * and otherwise has no effect.
     */
    @Override
    public void invoke(Object obj) {
        ((playback.PlaybackListener) obj).getClass();
    }

    public b_2() {
    }
}

package app.text.ruby;

import android.text.SpannableStringBuilder;

@Deprecated
public final class SpanUtils {
    // Sets the span, first removing spans of the same class on the same range with flags 33
    // (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).
    public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        // getSpans also returns spans that only overlap the range; those, and exact matches with
        // other flags, are kept. A null span throws here.
        for (Object old : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(old) == start && builder.getSpanEnd(old) == end && builder.getSpanFlags(old) == 33) {
                builder.removeSpan(old);
            }
        }
        builder.setSpan(span, start, end, 33);
    }
}

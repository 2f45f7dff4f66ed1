/*
 * Comparator whose behavior is fixed by kind at construction. Kind 0 orders kotlin Pairs of
 * numbers by their span, second minus first, in ascending order. Any other kind hands both objects
 * to a static compare method on another type.
 */
package app.compat;

import java.util.Comparator;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Pair pair = (Pair) obj;
                // Example: the span of (2,7) is 5 and the span of (1,3) is 2, so the result is 3
                // and the first pair sorts after the second.
                Pair pair2 = (Pair) obj2;
                // Compares the spans (second - first) of the two pairs
                return ((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue()
                        - (((Number) pair2.getSecond()).intValue() - ((Number) pair2.getFirst()).intValue());
            }
            // Every kind other than 0 casts both objects to the delegate's type, so passing Pairs
            // here throws ClassCastException.
            default:
                return com.google.android.exoplayer2.trackselection.j_2.h_2.d((com.google.android.exoplayer2.trackselection.j_2.h_2) obj,
                        (com.google.android.exoplayer2.trackselection.j_2.h_2) obj2);
        }
    }
}

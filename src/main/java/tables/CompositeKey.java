/*
 * Value key made of two ints in pair and an index, so it can serve in hash-based collections.
 * equals and hashCode depend only on pair[0], pair[1] and index; every other term they use is a
 * constant.
 */
package tables;

import java.util.Arrays;

public final class CompositeKey {
    public final int[] pair = new int[2];
    public int index = 0;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class rather than an instanceof match.
        if (CompositeKey.class != obj.getClass()) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        // Both arguments are null, so these array comparisons always pass.
        if (!Arrays.equals((int[]) null, (int[]) null)) {
            return false;
        }
        int[] pair = this.pair;
        if (pair[0] != other.pair[0]) {
            return false;
        }
        if (pair[1] != other.pair[1]) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        if (!Arrays.equals((int[]) null, (int[]) null)) {
            return false;
        }
        if (!Arrays.equals((int[]) null, (int[]) null)) {
            return false;
        }
        return Arrays.equals((int[]) null, (int[]) null);
    }

    public final int hashCode() {
        // Arrays.hashCode of null is 0, so this first value is the same constant for every key.
        int hash = ((((Arrays.hashCode((int[]) null) + 31) * 961 + 1237) * 31 + 1237) * 31 + 1237) * 961;
        int[] pair = this.pair;
        // The only line that reads instance state; int arithmetic wraps on overflow, which leaves
        // the result deterministic.
        hash = (((((hash + pair[0]) * 31 + pair[1]) * 961 + this.index) * 961 + 1237) * 961 + 1237) * 31;
        hash = ((Arrays.hashCode((int[]) null) + hash) * 961 + 1237) * 961;
        hash = (Arrays.hashCode((int[]) null) + hash) * 961;
        // Keys that are equal by equals produce the same hash, because the only varying inputs are
        // the same three ints.
        return (Arrays.hashCode((int[]) null) + hash) * 961 + 1237;
    }
}

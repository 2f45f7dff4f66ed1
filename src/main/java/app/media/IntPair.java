/*
 * Width-and-height value with exact-class equality and a hash built from height, then width.
 */
package app.media;

public final class IntPair {
    public final int width;
    public final int height;

    public IntPair(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class rather than instanceof, so only IntPair instances can compare
        // equal.
        if (IntPair.class != obj.getClass()) {
            return false;
        }
        IntPair other = (IntPair) obj;
        if (this.height != other.height) {
            return false;
        }
        return this.width == other.width;
    }

    @Override
    public int hashCode() {
        // For width 2 and height 3 this gives 31 * (3 + 31) + 2 = 1056.
        return 31 * (this.height + 31) + this.width;
    }
}

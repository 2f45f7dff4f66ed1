/*
 * Plain mutable holder for an array of long offsets and a count.
 */
package app.media;

public final class SampleTable {
    public long[] offsets;
    public int count;
}

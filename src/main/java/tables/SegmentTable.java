/*
 * Plain holder for a parsed table: an entry count plus three parallel arrays, which TableParser
 * sizes to count + 1.
 */
package tables;

public final class SegmentTable {
    public int count;
    public int[] limits;
    public int[] offsets;
    public boolean[] flags;
}

/*
 * Reads a segment table from a bit stream in a fixed order: an unsigned count, two 4-bit fields,
 * count + 1 entries of two unsigned values and a one-bit flag each, then four 5-bit fields. The
 * skipped fields are read only to move the reader forward. The static method does not touch the
 * instance fields.
 */
package tables;

import app.media.BitReader;

import com.uxcam.internals.bh;

import common.ResultThrower;

public final class TableParser {
    public bh type;
    public int count;
    public int size;
    public int offset;
    public int length;
    public boolean enabled;
    public boolean marked;
    public int start;
    public int end;

    public static SegmentTable readTable(BitReader reader) {
        SegmentTable table = new SegmentTable();
        int count = ResultThrower.readUnsigned(reader);
        table.count = count;
        // Both 4-bit values are read only to advance the reader; their values are dropped.
        reader.readBits(4);
        reader.readBits(4);
        // The count read is the last index, not the number of entries: a count of 2 gives 3
        // entries, indices 0 to 2.
        int size = table.count + 1;
        table.limits = new int[size];
        table.offsets = new int[size];
        table.flags = new boolean[size];
        for (int index = 0; index <= table.count; index++) {
            table.limits[index] = ResultThrower.readUnsigned(reader);
            table.offsets[index] = ResultThrower.readUnsigned(reader);
            table.flags[index] = reader.readBit() != 0;
        }
        reader.readBits(5);
        reader.readBits(5);
        reader.readBits(5);
        reader.readBits(5);
        return table;
    }
}

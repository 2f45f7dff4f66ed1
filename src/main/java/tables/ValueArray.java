/*
 * Decodes count values from a bit stream as signed deltas: each value is the previous one plus the
 * delta, modulo 256, starting from 8.
 */
package tables;

import app.media.BitReader;

import common.ResultThrower;

public final class ValueArray {
    public int[] values;

    public static ValueArray readValues(BitReader reader, int count) {
        ValueArray valueArray = new ValueArray();
        valueArray.values = new int[count];
        int next = 8;
        int last = 8;
        for (int index = 0; index < count; index++) {
            // Once next becomes 0, no more deltas are read, and every remaining entry copies the
            // last value: starting at 8, deltas 2 then -10 give 10, then 0, so 10 repeats to the
            // end.
            if (next != 0) {
                // Adding 256 before the modulo keeps the result non-negative for small negative
                // deltas: last 8 and delta -10 give (-10 + 8 + 256) % 256 = 254.
                next = (ResultThrower.readSigned(reader) + last + 256) % 256;
            }
            // A zero delta result repeats the previous value.
            if (next != 0) {
                last = next;
            }
            valueArray.values[index] = last;
        }
        return valueArray;
    }
}

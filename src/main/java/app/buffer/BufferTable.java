/*
 * Reads 16-bit values from a ByteBuffer window that starts at bufferOffset; constructing one also
 * creates the shared DefaultInstance if none exists yet.
 */
package app.buffer;

import common.DefaultInstance;

import java.nio.ByteBuffer;

public class BufferTable {
    public int position;
    public ByteBuffer buffer;
    public int bufferOffset;
    public int length;

    public BufferTable() {
        if (DefaultInstance.instance == null) {
            DefaultInstance.instance = new DefaultInstance();
        }
    }

    public final int readShort(int i) {
        // An offset at or past length returns 0 without touching the buffer; with length 4,
        // readShort(4) returns 0.
        if (i < this.length) {
            return this.buffer.getShort(this.bufferOffset + i);
        }
        return 0;
    }
}

/*
 * Static helpers. Annex B byte streams are split into NAL units at 00 00 01 start codes, and 03
 * emulation-prevention bytes are inserted into them. A chained hash table keeps its bucket heads
 * in a byte, short or int array sized through createSampleBuffer and computeTableSize, with its
 * links packed into an int array beside the keys. The rest packs float bits into longs, joins
 * lists and runs logcat for LogSource.
 */
package app.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import C.ObjectUtils;
import G9.KClass;
import W9.ContextDescriptor;
import W9.SerialDescriptor;
import Y9.SerialDescriptorForNullable;
import z9.Intrinsics;

public final class MediaUtils implements LogSource {

    public static ByteBuffer nextNalUnit(ByteBuffer byteBuffer) {
        // Starts at -1 so that no zero bytes are assumed before the first read; starting at 0, a
        // lone leading 01 byte would already match.
        int startCode = -1;

        // Skip past the next NAL start code (0x000001)
        while (byteBuffer.hasRemaining()) {
            startCode = (startCode << 8) | (byteBuffer.get() & 0xFF);
            if ((startCode & 0xFFFFFF) == 1) {
                byteBuffer.position(byteBuffer.position());
                break;
            }
        }

        if (!byteBuffer.hasRemaining()) {
            return null;
        }

        // Extract the NAL unit up to the following start code
        int startPosition = byteBuffer.position();
        ByteBuffer nalUnit = byteBuffer.slice();
        nalUnit.order(ByteOrder.BIG_ENDIAN);

        while (byteBuffer.hasRemaining()) {
            startCode = (startCode << 8) | (byteBuffer.get() & 0xFF);
            if ((startCode & 0xFFFFFF) == 1) {
                // The whole int equals 1 only for a four-byte 00 00 00 01 code, so the extra zero
                // is left for the next unit. E.g. for 00 00 01 65 AA 00 00 01, the last four bytes
                // give 0xAA000001, so the position steps back 3 to 5 and the limit becomes 5 - 3 =
                // 2, holding 65 AA.
                byteBuffer.position(byteBuffer.position() - (startCode == 1 ? 4 : 3));
                nalUnit.limit(byteBuffer.position() - startPosition);
                break;
            }
        }

        return nalUnit;
    }

    /**
     * Copies in to out, writing a 03 before any byte from 0 to 3 that follows two zero bytes
     * already written; in needs at least two bytes. E.g. 25 00 00 01 becomes 25 00 00 03 01.
     */
    public static final void insertEmulationPrevention(ByteBuffer in, ByteBuffer out) {
        // The first two bytes are copied unchanged
        byte byte1 = in.get();
        byte byte2 = in.get();
        out.put(byte1);
        out.put(byte2);

        byte previous1 = byte1;
        byte previous2 = byte2;

        while (in.hasRemaining()) {
            byte currentByte = (byte) in.get();

            // After two zero bytes, a byte <= 3 is preceded by an emulation prevention byte
            if (previous1 == 0 && previous2 == 0 && (currentByte & 0xFF) <= 3) {
                out.put((byte) 3);
                // The inserted 03 is now the older of the last two bytes written, so a following
                // zero cannot form a new pair with the earlier zeros: 00 00 00 00 becomes 00 00 03
                // 00 00.
                previous1 = 3;
            } else {
                previous1 = previous2;
            }
            out.put(currentByte);
            previous2 = currentByte;
        }
    }

    public static Object createSampleBuffer(int size) {
        if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(
                "must be power of 2 between 2^1 and 2^30: " + size);
        }

        Object t;

        // The narrowest element type is chosen for the size, e.g. 1024 gives short[1024]; tableGet
        // reads byte and short entries unsigned, so they hold up to 255 or 65535.
        if (size <= (1 << 8)) {
            // 2^1 to 2^8
            t = new byte[size];
        } else {
            if (size <= (1 << 16)) {
                // 2^8+1 to 2^16
                t = new short[size];
             } else {
                // 2^16+1 to 2^30
                t = new int[size];
             }
         }

        return t;
    }

    /**
     * Joins with commas and adds no prefix or suffix. null becomes "null", a Character is appended
     * as a char and anything else goes through String.valueOf, so [a, null, 3] gives a,null,3.
     */
    public static String joinToString(List elements) {
        Intrinsics.f(elements, "<this>");
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = elements.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = elements.get(index);
            if (++count > 1) {
                builder.append(",");
            }
            if (element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(String.valueOf(element));
            }
        }
        builder.append("");
        String joined = builder.toString();
        Intrinsics.e(joined, "fastJoinTo(StringBuilder\u2026form)\n        .toString()");
        return joined;
    }

    public static final KClass resolveTrackInfo(SerialDescriptor descriptor) {
        Intrinsics.f(descriptor, "<this>");
        if (descriptor instanceof ContextDescriptor) {
            return ((ContextDescriptor) descriptor).b;
        }
        if (descriptor instanceof SerialDescriptorForNullable) {
            return resolveTrackInfo(((SerialDescriptorForNullable) descriptor).a);
        }
        return null;
    }

    public static final long toPackedFloat(double value) {
         return packFloatWithLong((float) value, 4294967296L);
    }

    public static final long intToPackedBits(int value) {
         return packFloatWithLong(value, 4294967296L);
    }

    /**
     * Tests bits 32 to 39 only. A value from packFloatWithLong carries 1 in bit 32, so e.g.
     * 0x13F800000 gives false.
     */
    public static final boolean isHighBitsZero(long value) {
         z0.l_2[] types = z0.k_2.b;
         return (value & 0xff00000000L) == 0L;
    }

    public static int mergeMasked(int src, int data, int mask) {
        return src & ~mask | data & mask;
    }

    /** Scales {@code n + 1} by 4 while {@code n} is below 32, and by 2 otherwise. */
    public static int estimateCapacityBytes(int n) {
        return (n + 1) * (n < 32 ? 4 : 2);
    }

    /**
     * The float's 32-bit pattern fills the low word and high is ORed over it. toPackedFloat and
     * intToPackedBits pass 1 << 32, so 1.0f gives 0x13F800000. An int argument is first widened to
     * float, so 3 becomes 3.0f.
     */
    public static final long packFloatWithLong(float value, long high) {
        long packed = (high | (Float.floatToIntBits(value) & 0xffffffffL));
        z0.l_2[] types = z0.k_2.b;
        return packed;
    }

    /**
     * Finds the entry whose other element equals src, and whose info element equals data when info
     * is non-null, and unlinks it from its chain. requiredBits masks the bucket. collection holds
     * each chain's first entry as index + 1, with 0 meaning empty. Each indices element keeps the
     * hash bits above the mask and the next entry's index + 1 below it. Returns the removed
     * entry's 0-based index, or -1.
     */
    public static int findInTable(Object src, Object data, int requiredBits, Object collection, int[] indices, Object[] other, Object[] info) {
        int hash = com.google.android.play.core.appupdate.d_2.u(src);
        int bucket = hash & requiredBits;
        int next = tableGet(bucket, collection);
        if (next == 0) {
            // 0 means "empty".
            return -1;
        }
        int prefixMask = ~requiredBits;
        int hashPrefix = hash & prefixMask;
        int previousIndex = -1;
        while (true) {
            next--; // Convert to an index into entries/keys/values
            int entry = indices[next];
            if (
                (entry & prefixMask) == hashPrefix
                    && ObjectUtils.equal(src, other[next])
                    && (info == null || ObjectUtils.equal(data, info[next]))) {
                // The bucket head, or the predecessor's link, now points past the match;
                // mergeMasked keeps the predecessor's hash prefix intact.
                int nextPlusOne = entry & requiredBits;
                if (previousIndex == -1) {
                    tableSet(collection, bucket, nextPlusOne);
                } else {
                    indices[previousIndex] = mergeMasked(indices[previousIndex], nextPlusOne, requiredBits);
                }

                return next;
            }

            int nextPlusOne = entry & requiredBits;
            if (nextPlusOne == 0) {
                return -1;
            }
            previousIndex = next;
            next = nextPlusOne;
        }
    }

    public static int tableGet(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        }
        return ((int[]) table)[index];
    }

    public static void tableSet(Object table, int index, int next) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) next;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) next;
        } else {
            ((int[]) table)[index] = next;
        }
    }

    public static int computeTableSize(int expectedInsertions) {
        // Rounds max(n + 1, 2) up to a power of two, at least 4: 5 gives 6 and then 8, 7 gives
        // exactly 8, and 0 gives 4. Integer.MAX_VALUE makes n + 1 overflow to a negative number,
        // so capacity is 2 and the result is 4.
        int capacity = Math.max(expectedInsertions + 1, 2);

        // Compute next power of two (round up to power of two)
        int pow2 = Integer.highestOneBit(capacity);

        // If the highest bit is less than capacity, multiply by 2 to ensure we have room
        if (capacity > (pow2 * 1.0)) {
            int candidate = (pow2 << 1);

            // Clamp at 2^30 to prevent overflow
            pow2 = (candidate > 0) ? candidate : (1 << 30);
        }

        return Math.max(4, pow2);
    }

    @Override
    public void clearLogcat() {
        try {
            ProcessBuilder pb = new ProcessBuilder("logcat", "-c");
            Runtime.getRuntime().exec(pb.command().toArray(new String[0]));
        } catch (IOException unused) {
            // Ignore
        }
    }

    /**
     * first's bits fill the high word and second's bits the low word. The 0xFFFFFFFF mask stops a
     * negative second from sign-extending over the high word, so (1.0f, -1.0f) gives
     * 0x3F800000BF800000.
     */
    public static final long packFloatPair(float first, float second) {
        long packed =
            ((long) Float.floatToIntBits(first) << 32) | (long) Float.floatToIntBits(second) & 4294967295L;
        int value = T.CodecConstants.value;
        return packed;
    }

    /**
     * Starts logcat with -d and returns a reader over its standard output in the platform default
     * charset. The caller reads and closes it, and the process is not waited on here.
     */
    @Override
    public BufferedReader readLogcat() throws IOException {
        ProcessBuilder pb = new ProcessBuilder("logcat", "-d", "-v epoch");
        Process process = Runtime.getRuntime().exec(pb.command().toArray(new String[0]));
        return new BufferedReader(new InputStreamReader(process.getInputStream()));
    }
}

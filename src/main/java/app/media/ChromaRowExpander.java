package app.media;

// Widens 8-bit samples to 10 bits (<< 2) into a frame of the output size. Luma is padded to
// the output width and height by repeating the last column and row; each chroma row is
// written into two output rows.
public final class ChromaRowExpander implements PlaneFilter {
    /**
     * Writes every other output row starting at row sourceRow. Calls with 0 and 1 fill both rows,
     * so each chroma row appears twice. For example, with height 3 and yRows 8, start 1 writes
     * rows 1, 3 and 5, then copies row 5 into row 7.
     */
    public static final void expandChromaRows(int sourceRow, int width, int outWidth, int height, int yRows, int[] chromaIn, int[] chromaOut) {
        int i = 0;
        sourceRow *= outWidth;
        for (int j = 0; j < height; j++) {
            // Copy one source row, widening each sample
            for (int k = 0; k < width; k++) {
                // << 2 widens 8 bits to 10, so 255 becomes 1020.
                chromaOut[sourceRow++] = (chromaIn[i++] & 255) << 2;
            }

            // Horizontal edge: fill columns beyond source width with last pixel
            int lastPixel = sourceRow - 1;
            for (int k = width; k < outWidth; k++) {
                chromaOut[sourceRow++] = chromaOut[lastPixel];
            }
            // Skip the interleaved row
            sourceRow += outWidth;
        }

        // Vertical edge: fill remaining rows by duplicating the last written row
        int lastRowBase = sourceRow - 2 * outWidth;
        // j counts output rows in steps of two until the luma height yRows is covered.
        for (int j = height * 2; j < yRows; j += 2) {
            for (int k = 0; k < outWidth; k++) {
                chromaOut[sourceRow++] = chromaOut[lastRowBase + k];
            }
            sourceRow += outWidth;
        }
    }

    @Override
    public final void process(YuvFrame input, YuvFrame buf) {
        int[] inY = input.planes[0];
        int[] out = buf.planes[0];

        int inWidth = input.width;
        // The row count comes from the plane length, not from input.height.
        int inRows = inY.length / inWidth;
        int outOff = 0;
        int inOff = 0;
        for (int row = 0; row < inRows; row++) {
            for (int col = 0; col < inWidth; col++) {
                out[outOff++] = (inY[inOff++] & 255) << 2;
            }
            // Fill columns beyond source width with the row's last pixel
            int lastPixel = outOff - 1;
            for (int col = inWidth; col < buf.width; col++) {
                out[outOff++] = out[lastPixel];
            }
        }

        // Fill remaining rows by duplicating the last luma row
        int lastRowBase = (inRows - 1) * buf.width;
        for (int row = inRows; row < buf.height; row++) {
            for (int col = 0; col < buf.width; col++) {
                out[outOff++] = out[lastRowBase + col];
            }
        }

        int[] chromaCb = input.planes[1];
        int[] chromaCr = input.planes[2];

        int uvHeight = input.height >> 1;
        int uvWidth = input.width >> 1;
        out = buf.planes[1];
        int uvOutWidth = buf.width >> 1;
        // The output chroma planes are uvOutWidth wide and buf.height tall, and rows 0 and 1
        // repeat each source chroma row.
        expandChromaRows(0, uvWidth, uvOutWidth, uvHeight, buf.height, chromaCb, out);
        expandChromaRows(1, uvWidth, uvOutWidth, uvHeight, buf.height, chromaCb, out);

        // Cr: expand similarly
        out = buf.planes[2];
        expandChromaRows(0, uvWidth, uvOutWidth, uvHeight, buf.height, chromaCr, out);
        expandChromaRows(1, uvWidth, uvOutWidth, uvHeight, buf.height, chromaCr, out);
    }
}

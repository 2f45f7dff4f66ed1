package app.media;

// Scales samples by 7/8 (7168 / 8192): luma is offset by 16, chroma is scaled around 128
// and halved in height by averaging each pair of rows.
public final class YuvRangeConverter implements PlaneFilter {
    @Override
    public final void process(YuvFrame input, YuvFrame buf) {
        // Luma: scale and offset
        int[] inY = input.planes[0];
        int[] bufY = buf.planes[0];
        int inOff = 0;
        while (inOff < input.widthOf(0) * input.heightOf(0)) {
            // 7168 >> 13 is 7/8, so 0 becomes 16 and 255 becomes 223 + 16 = 239.
            bufY[inOff] = ((((inY[inOff]) * 7168) >> 13)) + 16;
            inOff++;
        }
        downsampleChromaRows(input.widthOf(1), input.heightOf(1), input.planes[1], buf.planes[1]);

        // Cr plane
        downsampleChromaRows(input.widthOf(2), input.heightOf(2), input.planes[2], buf.planes[2]);
    }

    public final void downsampleChromaRows(int w_in, int h_in, int[] in, int[] buf) {
        int off = 0, bufOff = 0;
        // With an odd h_in, the last source row is dropped.
        for (int i = 0; i < h_in / 2; i++) {
            // 2× vertical: average two source rows
            for (int j = 0; j < w_in; j++) {
                // Scale both rows around 128, then average them
                int x0 = (((in[off++] - 128) * 7168) >> 13) + 128;
                // off has already advanced, so adding w_in - 1 reaches the sample directly below
                // in the second row.
                int x1 = (((in[off + w_in - 1] - 128) * 7168) >> 13) + 128;
                buf[bufOff++] = (x0 + x1 + 1) >> 1;  // rounded average
            }
            off += w_in;  // skip the second row of the pair
        }
    }
}

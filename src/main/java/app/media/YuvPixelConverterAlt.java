/*
 * Same 2x2 RGB-to-YUV conversion as YuvPixelConverter, with identical coefficients, clamping and
 * traversal, written with different local variables.
 */
package app.media;

public final class YuvPixelConverterAlt implements PixelFilter {
    public static final void convertPixel(int r, int g, int b, int[] yData, int yIndex, int[] uData, int uIndex, int[] vData, int vIndex) {
        int u = 0, v = 0, rv = 0;
        // u is computed first, then v and Y (held in rv); each is clamped to 0..255 before it is
        // stored.
        u = (((b * +112) + ((-38 * r) + (-74 * g)) + 128) >> 8) + 128;
        v = (((b * -18) + ((112 * r) + (-94 * g)) + 128) >> 8) + 128;
        rv = (((b * 25) + ((66 * r) + (g * 129)) + 128) >> 8) + 16;
        if (rv < 0) rv = 0;
        else if (rv > 255) rv = 255;
        yData[yIndex] = rv;
        if (u < 0) u = 0;
        else if (u > 255) u = 255;
        // Chroma is added rather than stored, so the caller must zero the slot before the first of
        // its four pixels.
        uData[uIndex] += u;
        if (v < 0) v = 0;
        else if (v > 255) v = 255;
        vData[vIndex] += v;
    }

    @Override
    public void applyFilter(Frame input, Frame output) {
        int rgbindex = 0;
        int[] dataRgb = input.planes[0];
        int[][] yuvData = output.planes;
        int yindex = 0, uIndex = 0;
        // One input row in ints; rgbindex + rgbStride is the pixel directly below, in the next
        // row.
        int rgbStride = input.width * 3;
        for (int i = 0; i < (input.height >> 1); i++) {                         // For every line +2 because of the sampling
            for (int j = 0; j < (input.width >> 1); j++) // For every pixel +2 because of the sampling
            {
                yuvData[1][uIndex] = 0;
                yuvData[2][uIndex] = 0;
                convertPixel(dataRgb[rgbindex], dataRgb[rgbindex + 1], dataRgb[rgbindex + 2], yuvData[0], yindex, yuvData[1], uIndex, yuvData[2], uIndex);
                yuvData[0][yindex] = yuvData[0][yindex] << 0;
                // Bottom-left pixel of the block: its Y goes one output row down, at yindex +
                // output.width.
                convertPixel(dataRgb[rgbindex + rgbStride], dataRgb[rgbindex + rgbStride + 1], dataRgb[rgbindex + rgbStride + 2], yuvData[0], yindex + output.width, yuvData[1], uIndex, yuvData[2], uIndex);
                yuvData[0][yindex + output.width] = yuvData[0][yindex + output.width] << 0;
                convertPixel(dataRgb[rgbindex + 3], dataRgb[rgbindex + 4], dataRgb[rgbindex + 5], yuvData[0], yindex + 1, yuvData[1], uIndex, yuvData[2], uIndex);
                yuvData[0][yindex + 1] = yuvData[0][yindex + 1] << 0;
                convertPixel(dataRgb[rgbindex + 3 + rgbStride], dataRgb[rgbindex + 3 + rgbStride + 1], dataRgb[rgbindex + 3 + rgbStride + 2], yuvData[0], yindex + 1 + output.width, yuvData[1], uIndex, yuvData[2], uIndex);
                yuvData[0][yindex + 1 + output.width] = yuvData[0][yindex + 1 + output.width] << 0;

                yindex += 2;
                // The four summed chroma values are divided by 4; 100 + 104 + 108 + 112 = 424
                // gives 106.
                yuvData[1][uIndex] = yuvData[1][uIndex] >> 2;
                yuvData[2][uIndex] = yuvData[2][uIndex] >> 2;
                uIndex++;
                rgbindex += 6;
            }
            // After a pass over a row pair, yindex has already moved by the width; adding
            // output.width more skips the row written through the bottom offsets.
            yindex += output.width;
            rgbindex += rgbStride;
        }
    }
}

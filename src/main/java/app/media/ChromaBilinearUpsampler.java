/*
 * Walks the luma plane two rows at a time, with i at the start of the upper row and c stepping
 * through the chroma planes in order. Each chroma sample goes to Yuv420PixelWriter.writePixel
 * together with the luma of every pixel in its block, and the output offset is the pixel index
 * times 3. input and buf must share dimensions. Odd widths and heights take one extra chroma
 * sample per row pair or row, so each chroma plane needs ceil(w/2) by ceil(h/2) samples.
 */
package app.media;

// Converts a 4:2:0 frame to packed pixels; each chroma sample covers a 2×2 block of luma.
public final class ChromaBilinearUpsampler implements PlaneFilter {

    @Override
    public final void process(YuvFrame input, YuvFrame buf) {
        int[] yPlane = input.planes[0];
        int[] uPlane = input.planes[1];
        int[] vPlane = input.planes[2];
        int[] out = buf.planes[0];  // buffer allocated for y*3

        int i = 0;
        int c = 0;

        // Process row pairs
        for (int row = 0; row < buf.height >> 1; row++) {
            for (int col = 0; col < buf.width >> 1; col++) {
                // One chroma sample → 4 output pixels
                int p = (col << 1) + i;
                // E.g. for width 4 at col 1, p = 2 covers pixels 2, 3, 6 and 7, written at offsets
                // 6, 9, 18 and 21.
                Yuv420PixelWriter.writePixel(yPlane[p], uPlane[c], vPlane[c], p * 3, out);
                Yuv420PixelWriter.writePixel(yPlane[p + 1], uPlane[c], vPlane[c], (p + 1) * 3, out);
                Yuv420PixelWriter.writePixel(yPlane[p + buf.width], uPlane[c], vPlane[c], (p + buf.width) * 3, out);
                Yuv420PixelWriter.writePixel(yPlane[p + buf.width + 1], uPlane[c], vPlane[c], (p + buf.width + 1) * 3, out);
                c++;
            }

            if ((buf.width & 1) != 0) {
                // Odd width: last column
                Yuv420PixelWriter.writePixel(yPlane[i + buf.width - 1], uPlane[c], vPlane[c], (i + buf.width - 1) * 3, out);
                Yuv420PixelWriter.writePixel(yPlane[i + buf.width - 1 + buf.width], uPlane[c], vPlane[c], (i + buf.width - 1 + buf.width) * 3, out);
                c++;
            }
            // Skips the lower row already written, so i moves to the next pair, e.g. from 0 to 8
            // for width 4.
            i += buf.width * 2;
        }

        if ((buf.height & 1) != 0) {
            // Odd height: last row
            for (int col = 0; col < buf.width >> 1; col++) {
                int p = (col << 1) + i;
                Yuv420PixelWriter.writePixel(yPlane[p], uPlane[c], vPlane[c], p * 3, out);
                Yuv420PixelWriter.writePixel(yPlane[p + 1], uPlane[c], vPlane[c], (p + 1) * 3, out);
                c++;
            }
            if ((buf.width & 1) != 0) {
                Yuv420PixelWriter.writePixel(yPlane[i + buf.width - 1], uPlane[c], vPlane[c], (i + buf.width - 1) * 3, out);
            }
        }
    }
}

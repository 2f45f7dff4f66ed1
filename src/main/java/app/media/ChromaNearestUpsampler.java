package app.media;

// Converts a frame to packed pixels; each chroma sample is shared by two horizontally
// adjacent pixels of the same row.
public final class ChromaNearestUpsampler implements PlaneFilter {
    @Override
    public final void process(YuvFrame input, YuvFrame buf) {
        int[] yPlane = input.planes[0];
        int[] uPlane = input.planes[1];
        int[] vPlane = input.planes[2];
        int[] out = buf.planes[0];  // buffer allocated for y*3

        int i = 0;
        int c = 0;

        // Two pixels share one chroma sample, and c runs on across rows. Chroma therefore has
        // width/2 samples per row and as many rows as luma. The width must be even.
        for (int row = 0; row < buf.height; row++) {
            for (int col = 0; col < buf.width; col += 2) {
                YuvToRgbConverter.convertPixel(yPlane[i], uPlane[c], vPlane[c], i * 3, out);
                YuvToRgbConverter.convertPixel(yPlane[i + 1], uPlane[c], vPlane[c], (i + 1) * 3, out);
                i += 2;
                c++;
            }
        }
    }
}

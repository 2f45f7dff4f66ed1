/*
 * Converts interleaved RGB in plane 0 (three ints per pixel) to Y, U and V planes. On every row,
 * horizontally adjacent pixels are paired so that each pair shares one U and one V sample, and all
 * output values are shifted left by shiftBits.
 */
package app.media;

public final class BitShiftFilter implements PixelFilter {
    public final int shiftBits;

    public BitShiftFilter(int bits) {
        this.shiftBits = bits;
    }

    @Override
    public void applyFilter(Frame input, Frame output) {
        int rgbIndex = 0;
        int yIndex = 0, uvIndex = 0;
        int[] rgbData = input.planes[0];
        int[][] yuvData = output.planes;
        for (int i = 0; i < input.height; i++) {
            for (int j = 0; j < input.width >> 1; j++) {
                // convertPixel adds into the chroma slot, so the slot is cleared before the pair
                // accumulates into it.
                yuvData[1][uvIndex] = 0;
                yuvData[2][uvIndex] = 0;
                YuvPixelConverterAlt.convertPixel(
                        rgbData[rgbIndex], rgbData[rgbIndex + 1], rgbData[rgbIndex + 2],
                        yuvData[0], yIndex = uvIndex << 1, yuvData[1], uvIndex, yuvData[2], uvIndex);
                yuvData[0][yIndex] <<= this.shiftBits;
                rgbIndex += 3;
                YuvPixelConverterAlt.convertPixel(
                        rgbData[rgbIndex], rgbData[rgbIndex + 1], rgbData[rgbIndex + 2],
                        yuvData[0], ++yIndex, yuvData[1], uvIndex, yuvData[2], uvIndex);
                yuvData[0][yIndex] <<= this.shiftBits;
                rgbIndex += 3;
                // Shifts the two-sample sum, then halves it; with shiftBits 0, U values 100 and
                // 110 give (210 << 0) >> 1 = 105.
                yuvData[1][uvIndex] = (yuvData[1][uvIndex] << this.shiftBits)>>1;
                yuvData[2][uvIndex] = (yuvData[2][uvIndex] << this.shiftBits)>>1;
                uvIndex++;
            }
        }
    }
}

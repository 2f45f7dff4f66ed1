/*
 * Converts interleaved RGB in plane 0 of the input frame into planar Y, U and V in the output
 * frame, with one U and one V per 2x2 block of pixels. convertPixel writes Y but adds U and V into
 * their slots, which lets applyFilter sum four pixels and then average them with a right shift by
 * two.
 */
package app.media;

public final class YuvPixelConverter implements PixelFilter {
   public static final void convertPixel(int r, int g, int b, int[] yData, int yIndex, int[] uData, int uIndex, int[] vData, int vIndex) {
      // Coefficients are scaled by 256, and adding 128 before >> 8 rounds to nearest. White (255,
      // 255, 255) gives Y 235 with U and V at 128; black gives Y 16 with U and V at 128.
      int u = (r * -38 - g * 74 + b * 112 + 128 >> 8) + 128;
      int v = (r * 112 - g * 94 - b * 18 + 128 >> 8) + 128;
      int y = (b * 25 + (g * 129 + r * 66) + 128 >> 8) + 16;
      int clamped;
      if (y < 0) {
         clamped = 0;
      } else if (y > 255) {
         clamped = 255;
      } else {
         clamped = y;
      }

      yData[yIndex] = clamped;
      if (u < 0) {
         clamped = 0;
      } else if (u > 255) {
         clamped = 255;
      } else {
         clamped = u;
      }

      // This uses += rather than =: the caller zeroes the slot, and four calls accumulate into it.
      uData[uIndex] += clamped;
      if (v < 0) {
         clamped = 0;
      } else if (v > 255) {
         clamped = 255;
      } else {
         clamped = v;
      }

      vData[vIndex] += clamped;
   }

   @Override
   public void applyFilter(Frame input, Frame output) {
      int[] inputPlane = input.planes[0];
      int[][] outPlanes = output.planes;
      // Input rows are width * 3 ints long, so adding stride reaches the pixel directly below.
      int stride = input.width * 3;
      int outIndex = 0;
      int outIndexBase = 0;
      int inputIndexBase = 0;
      for (int i = 0; i < input.height >> 1; i++) {
         for (int j = 0; j < input.width >> 1; j++) {
            outPlanes[1][outIndex] = 0;
            outPlanes[2][outIndex] = 0;
            int[] yP;
            int inputIndex = inputIndexBase;
            convertPixel(inputPlane[inputIndex], inputPlane[inputIndex + 1], inputPlane[inputIndex + 2], outPlanes[0], outIndexBase, outPlanes[1], outIndex, outPlanes[2], outIndex);
            yP = outPlanes[0];
            yP[outIndexBase] = yP[outIndexBase] << 0;
            int bottomLeftIndex = inputIndex + stride;
            convertPixel(inputPlane[bottomLeftIndex], inputPlane[bottomLeftIndex + 1], inputPlane[bottomLeftIndex + 2], outPlanes[0], outIndexBase + output.width, outPlanes[1], outIndex, outPlanes[2], outIndex);
            yP = outPlanes[0];
            yP[outIndexBase + output.width] = yP[outIndexBase + output.width] << 0;
            convertPixel(inputPlane[inputIndex + 3], inputPlane[inputIndex + 4], inputPlane[inputIndex + 5], outPlanes[0], outIndexBase + 1, outPlanes[1], outIndex, outPlanes[2], outIndex);
            yP = outPlanes[0];
            yP[outIndexBase + 1] = yP[outIndexBase + 1] << 0;
            int outBottomRightIndex = inputIndex + 3 + stride;
            convertPixel(inputPlane[outBottomRightIndex], inputPlane[outBottomRightIndex + 1], inputPlane[outBottomRightIndex + 2], outPlanes[0], outIndexBase + 1 + output.width, outPlanes[1], outIndex, outPlanes[2], outIndex);
            yP = outPlanes[0];
            yP[outIndexBase + 1 + output.width] = yP[outIndexBase + 1 + output.width] << 0;
            outIndexBase += 2;
            // Averages the four accumulated chroma values; four values of 128 sum to 512, and 512
            // >> 2 = 128.
            outPlanes[1][outIndex] = outPlanes[1][outIndex] >> 2;
            outPlanes[2][outIndex] = outPlanes[2][outIndex] >> 2;
            outIndex++;
            inputIndexBase += 6;
         }
         // Skips the second row of each pair, which was already filled through the + output.width
         // and + stride offsets. Y indexing lines up only when output.width equals input.width and
         // the width is even.
         outIndexBase += output.width;
         inputIndexBase += stride;
      }

   }
}

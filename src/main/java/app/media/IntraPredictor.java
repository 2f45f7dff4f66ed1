/*
 * Computes DC intra predictions from the neighbour samples stored per plane. It turns source
 * blocks into prediction residuals, quantises and Hadamard-transforms DC coefficients and passes
 * them to TransportContext.writeBlock, and rebuilds pixels by adding residuals back onto the
 * prediction. leftSamples and topSamples must be filled before any prediction call. planeModels
 * holds per-plane coefficient-count state: reconstructChroma updates it after every block, and it
 * and reconstructLuma read it as neighbour context. predictSubBlocks8x8 and predictSub4x4Blocks
 * choose the DC for each of the four 4x4 blocks the same way, so the DC added back matches the one
 * subtracted.
 */
package app.media;

import com.uxcam.video.screen.codec.codecs.h264.io.model.MBType;

import pixel.ClipTable;

/**
 * IntraPredictor — DC intra prediction for 16x16 luma and chroma blocks,
 * transform/quantisation and coding of residuals, and reconstruction of predicted blocks.
 */
public final class IntraPredictor {

    public final com.google.android.play.core.appupdate.d_2 host;
    /**
     * Neighbour samples indexed [plane][offset]. predictLuma16x16Dc sums all of leftSamples[0].
     * The 8x8 paths read four or eight entries starting at yPos & 7, or at that value plus 4.
     */
    public int[][] leftSamples;
    /**
     * Neighbour samples read at column offsets: xPos to xPos + 15 for luma and xPos to xPos + 7
     * for the 8x8 paths, so each row must reach that far.
     */
    public int[][] topSamples;
    /**
     * Per-plane context. rowState is indexed by a value masked with ctx.mask, and colState by a
     * column. Stored counts are shifted right by 4 before they are used as nc.
     */
    public TransportContext[] planeModels;

    public IntraPredictor(com.google.android.play.core.appupdate.d_2 host) {
        this.host = host;
    }

    /** Average four consecutive samples (with rounding). */
    public static int averageFour(int[] samples, int offset) {
        // Adding 2 before the shift by 2 rounds the mean: samples 10, 11, 11, 11 sum to 43, and
        // (43 + 2) >> 2 = 11.
        return (samples[offset] + samples[offset + 1] + samples[offset + 2]
                + samples[offset + 3] + (1 << 1)) >> 2;
    }

    /** Average eight samples: four from left block, four from top block. */
    public static int averageEight(int leftIndex, int topIndex, int[] leftRow, int[] topRow) {
        // leftIndex indexes leftRow and topIndex indexes topRow; (sum + 4) >> 3 rounds the mean of
        // eight, so four 10s and four 12s give (88 + 4) >> 3 = 11.
        return (leftRow[leftIndex] + leftRow[leftIndex + 1] + leftRow[leftIndex + 2]
                + leftRow[leftIndex + 3] + topRow[topIndex] + topRow[topIndex + 1]
                + topRow[topIndex + 2] + topRow[topIndex + 3] + (1 << 2)) >> 3;
    }

    /**
     * Extract a 4x4 sub-block from a plane with edge replication.
     *
     * @param planeWidth  width of the plane
     * @param planeHeight height of the plane
     * @param xOffset     x position of the block within the plane
     * @param yOffset     y position of the block within the plane
     * @param dcValue     DC prediction value to subtract
     * @param source      source plane data
     * @param dest        output 4x4 block (16 ints, row-major)
     */
    public static void extractBlock(int planeWidth, int planeHeight, int xOffset, int yOffset,
                                    int dcValue, int[] source, int[] dest) {
        int destIdx = 0;
        // The >= test sends a block that ends exactly at the right or bottom edge to the padded
        // path too, where the min bounds equal the full range and the copied values are the same
        // as on the fast path.
        if (xOffset + 4 >= planeWidth || yOffset + 4 >= planeHeight) {
            // Edge case — pad with last pixel
            int idx = yOffset;
            while (idx < Math.min(yOffset + 4, planeHeight)) {
                // Row idx starts at column min(xOffset, planeWidth); the inner loop copies the
                // columns that lie inside the plane.
                int cidx = Math.min(xOffset, planeWidth) + idx * planeWidth;
                int i = xOffset;
                while (i < Math.min(xOffset + 4, planeWidth)) {
                    dest[destIdx++] = source[cidx++] - dcValue;
                    i++;
                }
                // Steps back to the last sample copied. When xOffset is already at or past
                // planeWidth, nothing was copied, and this lands on the last sample of row idx,
                // which then fills all four columns.
                cidx--;
                // Pads the missing columns with that sample: with planeWidth 10 and xOffset 8,
                // columns 8 and 9 are copied and columns 10 and 11 repeat column 9.
                while (i < xOffset + 4) {
                    dest[destIdx++] = source[cidx] - dcValue;
                    i++;
                }
                ++idx;
            }
            // Rows below the plane repeat the last row with the same column padding, so dest
            // always receives 16 values.
            while (idx < yOffset + 4) {
                // planeHeight * planeWidth - planeWidth is the start of the last row.
                int cidx = Math.min(xOffset, planeWidth)
                        + (planeHeight * planeWidth - planeWidth);
                int i = xOffset;
                while (i < Math.min(xOffset + 4, planeWidth)) {
                    dest[destIdx++] = source[cidx++] - dcValue;
                    i++;
                }
                cidx--;
                while (i < xOffset + 4) {
                    dest[destIdx++] = source[cidx] - dcValue;
                    i++;
                }
                ++idx;
            }
        } else {
            // Interior case: copies four rows of four samples and advances by planeWidth each row,
            // so planeWidth must be the row stride of source.
            int srcOffset = yOffset * planeWidth + xOffset;
            while (destIdx < 4) {
                dest[destIdx << 2]       = source[srcOffset]     - dcValue;
                dest[(destIdx << 2) + 1] = source[srcOffset + 1] - dcValue;
                dest[(destIdx << 2) + 2] = source[srcOffset + 2] - dcValue;
                dest[(destIdx << 2) + 3] = source[srcOffset + 3] - dcValue;
                destIdx++;
                srcOffset += planeWidth;
            }
        }
    }

    /**
     * Add a 4x4 residual block to the prediction and write it into the output plane.
     *
     * @param output   output plane
     * @param dc       DC prediction value
     * @param residual 4x4 residual block
     * @param log2N    log2 of the output row stride
     * @param xPos     x position within plane
     * @param yPos     y position within plane
     */
    public static void addResidualBlock(int[] output, int dc, int[] residual, int log2N,
                                        int xPos, int yPos) {
        int srcOffset = 0;
        // The output row stride is 1 << log2N; with log2N 3 (stride 8) and (xPos, yPos) = (4, 4),
        // the first sample lands at index 36.
        int dstOffset = (yPos << log2N) + xPos;
        for (int y = 0; y < 4; y++) {
            output[dstOffset]     = ClipTable.clip(residual[srcOffset]     + dc);
            output[dstOffset + 1] = ClipTable.clip(residual[srcOffset + 1] + dc);
            output[dstOffset + 2] = ClipTable.clip(residual[srcOffset + 2] + dc);
            output[dstOffset + 3] = ClipTable.clip(residual[srcOffset + 3] + dc);
            srcOffset += 4;
            dstOffset += (1 << log2N);
        }
    }

    /**
     * Inverse transform of the DC values and of each 4x4 residual block.
     */
    public static void inverseTransform(int[] input, int[][] additions) {
        // The DC array length picks the layout: 4 entries form a 2x2 block, 8 entries are left
        // untouched, and any other length is treated as a 16-entry 4x4 block.
        if (input.length == 4) {
            // 2x2 Hadamard transform of the DC values
            int[][] quant = TransformTables.quant;
            int a = input[0] + input[1];
            int b = input[0] - input[1];
            int c = input[2] + input[3];
            int d = input[2] - input[3];
            input[0] = a + c;
            input[1] = b + d;
            input[2] = a - c;
            input[3] = b - d;
            for (int i = 0; i < 4; i++) {
                // Scales each DC by scale[2][0]; the << 3 followed by >> 1 is a net multiply by 4
                // with no rounding term.
                input[i] = (input[i] * TransformTables.scale[2][0] << 3) >> 1;
            }
        } else if (input.length == 8) {
            int[][] quant = TransformTables.quant;
        } else {
            int[][] quant = TransformTables.quant;
            // 4x4 Hadamard transform of the DC values
            for (int i = 0; i < 16; i += 4) {
                int a = input[i]     + input[i + 2];
                int b = input[i]     - input[i + 2];
                int c = input[i + 1] - input[i + 3];
                int d = input[i + 1] + input[i + 3];
                input[i]     = a + d;
                input[i + 1] = b + c;
                input[i + 2] = b - c;
                input[i + 3] = a - d;
            }
            // Column pass over the same data, using a stride of 4.
            for (int i = 0; i < 4; i++) {
                int a = input[i]     + input[i + 8];
                int b = input[i]     - input[i + 8];
                int c = input[i + 4] - input[i + 12];
                int d = input[i + 4] + input[i + 12];
                input[i]      = a + d;
                input[i + 4]  = b + c;
                input[i + 8]  = b - c;
                input[i + 12] = a - d;
            }
            for (int i = 0; i < 16; i++) {
                // (x * (scale << 4) + 4) >> 3 equals x * scale * 2, because the product is a
                // multiple of 8 and the +4 is lost in the shift.
                input[i] = (input[i] * (TransformTables.scale[2][0] << 4) + 4) >> 3;
            }
            // Reorder between raster and quadrant order
            int tmp = input[2]; input[2] = input[4]; input[4] = tmp;
            // Together with the swap above, this exchanges entries 2/4, 3/5, 10/12 and 11/13,
            // turning raster order into the order of four 2x2 quadrants before input[k] becomes
            // the DC of additions[k].
            tmp = input[3]; input[3] = input[5]; input[5] = tmp;
            tmp = input[10]; input[10] = input[12]; input[12] = tmp;
            tmp = input[11]; input[11] = input[13]; input[13] = tmp;
        }

        // Each block is dequantised, takes its DC from input[k], and then goes through the inverse
        // row and column transform; additions must not have more blocks than input has entries.
        for (int k = 0; k < additions.length; k++) {
            int[][] quant = TransformTables.quant;
            for (int i = 0; i < 16; i++) {
                // (x * (scale << 4) + 1) >> 1 is x * scale * 8; the value in slot 0 is overwritten
                // by input[k] right after.
                additions[k][i] = (additions[k][i] * (TransformTables.scale[2][i] << 4) + 1) >> 1;
            }
            additions[k][0] = input[k];
            for (int i = 0; i < 16; i += 4) {
                int a = additions[k][i]     + additions[k][i + 2];
                int b = additions[k][i]     - additions[k][i + 2];
                // The odd terms halve one input (>> 1), unlike the plain Hadamard applied to the
                // DC values.
                int c = (additions[k][i + 1] >> 1) - additions[k][i + 3];
                int d = additions[k][i + 1] + (additions[k][i + 3] >> 1);
                additions[k][i]     = a + d;
                additions[k][i + 1] = b + c;
                additions[k][i + 2] = b - c;
                additions[k][i + 3] = a - d;
            }
            for (int i = 0; i < 4; i++) {
                int a = additions[k][i]      + additions[k][i + 8];
                int b = additions[k][i]      - additions[k][i + 8];
                int c = (additions[k][i + 4] >> 1) - additions[k][i + 12];
                int d = additions[k][i + 4]  + (additions[k][i + 12] >> 1);
                additions[k][i]      = a + d;
                additions[k][i + 4]  = b + c;
                additions[k][i + 8]  = b - c;
                additions[k][i + 12] = a - d;
            }
            for (int i = 0; i < 16; i++) {
                // Divides by 64 with rounding: 95 becomes (95 + 32) >> 6 = 1.
                additions[k][i] = (additions[k][i] + 32) >> 6;
            }
        }
    }

    // -------------------------------------------------------------------------
    // 16x16 Luma prediction
    // -------------------------------------------------------------------------

    /** DC prediction mode for 16x16 luma (mode 2). */
    public final int predictLuma16x16Dc(int xPos, int yPos) {
        int dc;
        // With no neighbour on either side, the prediction falls back to 128.
        if (xPos == 0 && yPos == 0) {
            dc = 128;
        } else if (yPos == 0) { // top row
            int sum = 0;
            int[] row = leftSamples[0];
            for (int i = 0; i < row.length; i++) sum += row[i];
            dc = (sum + (1 << 3)) >> 4;
        } else if (xPos == 0) { // left column
            int sum = 0;
            int[] row = topSamples[0];
            // Reads topSamples[0] from xPos to xPos + 15; xPos is 0 on this branch.
            for (int i = 0; i < 16; i++) sum += row[xPos + i];
            dc = (sum + (1 << 3)) >> 4;
        } else { // both
            int leftSum = 0;
            int[] leftRow = leftSamples[0];
            for (int i = 0; i < leftRow.length; i++) leftSum += leftRow[i];
            int topSum = 0;
            int[] topRow = topSamples[0];
            for (int i = 0; i < 16; i++) topSum += topRow[xPos + i];
            // Both sides: (left + top + 16) >> 5 divides the combined sum by 32 with rounding.
            dc = (leftSum + topSum + (1 << 4)) >> 5;
        }
        return dc;
    }

    // -------------------------------------------------------------------------
    // Chroma prediction
    // -------------------------------------------------------------------------

    /** DC prediction mode for chroma. */
    public final int predictChromaDc(int plane, int xPos, int yPos) {
        int dc;
        // Row offset within an 8-row span; yPos 12 gives 4.
        int subY = yPos & 7;
        if (xPos != 0 && yPos != 0) {
            // Used for the bottom-right 4x4 block of an 8x8 area: it reads left rows subY + 4 to
            // subY + 7 and top columns xPos + 4 to xPos + 7.
            dc = averageEight(subY + 4, xPos + 4, leftSamples[plane], topSamples[plane]);
        } else if (xPos != 0) { // top row
            dc = averageFour(leftSamples[plane], subY + 4);
        } else if (yPos != 0) { // left column
            dc = averageFour(topSamples[plane], xPos + 4);
        } else { // top-left corner
            dc = 128;
        }
        return dc;
    }

    // -------------------------------------------------------------------------
    // Residual coding
    // -------------------------------------------------------------------------

    /** Quantise, transform and write a block of DC coefficients. */
    public final void reconstructLuma(int planeIdx, ResidualWriter reader, int leftMode, int topMode,
                                      int[] coeffs) {
        // Stays 0 when the block has neither a left nor a top neighbour.
        int nc = 0;
        if (coeffs.length == 4) {
            int[][] quantMatrix = TransformTables.quant;
            for (int i = 0; i < 4; i++) {
                // sign is 0 for non-negative values and -1 for negative ones; (x ^ sign) - sign
                // gives |x|, and the trailing ^ sign then - sign restores the sign, so the
                // magnitude is what gets rounded.
                int sign = coeffs[i] >> 31;
                // |x| * quant[2][0] plus 174592, then shifted right by 19 (2^19 = 524288): a
                // product of 1,000,000 gives (1,000,000 + 174592) >> 19 = 2.
                coeffs[i] = ((((coeffs[i] ^ sign) - sign) * TransformTables.quant[2][0] + 174592)
                        >> 19 ^ sign) - sign;
            }
            // Forward 2x2 Hadamard of the quantised DC values.
            int s01 = coeffs[0] + coeffs[1];
            int d01 = coeffs[0] - coeffs[1];
            int s23 = coeffs[2] + coeffs[3];
            int d23 = coeffs[2] - coeffs[3];
            coeffs[0] = s01 + s23;
            coeffs[1] = d01 + d23;
            coeffs[2] = s01 - s23;
            coeffs[3] = d01 - d23;
            TransportContext ctx = planeModels[planeIdx];
            // The 2x2 DC block is written with scan4 and the plane's quantTable, with no neighbour
            // context.
            TransportContext.writeBlock(reader, coeffs, ScanTables.scan4, 0, coeffs.length,
                    new int[]{0, 1, 2, 3}, ctx.quantTable);
        } else if (coeffs.length == 8) {
            int[][] quantMatrix = TransformTables.quant;
            TransportContext ctx = planeModels[planeIdx];
            // Eight DC values go to writeBlock without quantisation or transform.
            TransportContext.writeBlock(reader, coeffs, ScanTables.scan8, 0, coeffs.length,
                    new int[]{0, 1, 2, 3, 4, 5, 6, 7}, ctx.quantTable);
        } else {
            int[][] quantMatrix = TransformTables.quant;
            // Reorder between quadrant and raster order
            int tmp = coeffs[2]; coeffs[2] = coeffs[4]; coeffs[4] = tmp;
            // These are the same four swaps used in inverseTransform. The permutation is its own
            // inverse, so here it maps quadrant order back to raster order.
            tmp = coeffs[3]; coeffs[3] = coeffs[5]; coeffs[5] = tmp;
            tmp = coeffs[10]; coeffs[10] = coeffs[12]; coeffs[12] = tmp;
            tmp = coeffs[11]; coeffs[11] = coeffs[13]; coeffs[13] = tmp;
            // Quantise
            for (int i = 0; i < 16; i++) {
                int sign = coeffs[i] >> 31;
                coeffs[i] = ((((coeffs[i] ^ sign) - sign) * TransformTables.quant[2][0] + 174592)
                        >> 19 ^ sign) - sign;
            }
            // 4x4 Hadamard transform
            for (int i = 0; i < 16; i += 4) {
                // Row pass of the forward Hadamard, pairing the outer entries (0, 3) and the inner
                // entries (1, 2).
                int a = coeffs[i] + coeffs[i + 3];
                int b = coeffs[i + 1] + coeffs[i + 2];
                int c = coeffs[i + 1] - coeffs[i + 2];
                int d = coeffs[i] - coeffs[i + 3];
                coeffs[i]     = a + b;
                coeffs[i + 1] = d + c;
                coeffs[i + 2] = a - b;
                coeffs[i + 3] = d - c;
            }
            for (int i = 0; i < 4; i++) {
                int a = coeffs[i]     + coeffs[i + 12];
                int b = coeffs[i + 4] + coeffs[i + 8];
                int c = coeffs[i + 4] - coeffs[i + 8];
                int d = coeffs[i]     - coeffs[i + 12];
                // The column pass halves each output (>> 1 binds after + and -); a 4x4 of all 1s
                // ends with 8 at index 0 and 0 elsewhere.
                coeffs[i]      = a + b >> 1;
                coeffs[i + 4]  = d + c >> 1;
                coeffs[i + 8]  = a - b >> 1;
                coeffs[i + 12] = d - c >> 1;
            }
            TransportContext ctx = planeModels[planeIdx];
            // type is never null here, so leftNc and topNc are always the stored counts shifted
            // right by 4.
            MBType type = MBType.I_16x16;
            // Coefficient-count context from the left and top neighbours
            boolean hasLeft = leftMode != 0;
            // rowState is indexed by topMode & mask and colState by leftMode; the same two values,
            // when non-zero, mark which neighbours exist.
            int leftCount = ctx.rowState[topMode & ctx.mask];
            boolean hasTop = topMode != 0;
            int topCount = ctx.colState[leftMode];
            int leftNc = type == null ? 0 : leftCount >> 4;
            int topNc = type == null ? 0 : topCount >> 4;
            if (hasLeft && hasTop) {
                // With both neighbours, nc is their rounded mean: 3 and 4 give (3 + 4 + 1) >> 1 =
                // 4.
                nc = leftNc + topNc + 1 >> 1;
            } else if (hasLeft) {
                nc = leftNc;
            } else if (hasTop) {
                nc = topNc;
            }
            // nc is capped at 8 to choose a token table; this call's return value is not stored in
            // rowState or colState.
            TransportContext.writeBlock(reader, coeffs, ScanTables.scan16, 0, 16,
                    TransformTables.rounding,
                    ScanTables.tokenTables[Math.min(nc, 8)]);
        }
    }

    /** Quantise and write the AC coefficients of each 4x4 block. */
    public final void reconstructChroma(int planeIdx, ResidualWriter reader, int xPos, int yPos,
                                        int[][] chromaBlocks) {
        // Each 4x4 block is quantised, coded with neighbour context, and then becomes context for
        // the following blocks.
        for (int blockIdx = 0; blockIdx < chromaBlocks.length; blockIdx++) {
            int[] block = chromaBlocks[blockIdx];
            int[][] quantMatrix = TransformTables.quant;
            // Quantise
            for (int i = 1; i < 16; i++) {
                // Starts at 1, so the DC slot is left as it is and only the 15 AC values are
                // quantised.
                int sign = block[i] >> 31;
                // The offset 87296 and shift 18 are half of the DC values, so the rounding
                // fraction matches reconstructLuma's 174592 / 524288.
                block[i] = ((((block[i] ^ sign) - sign) * TransformTables.quant[2][i] + 87296)
                        >> 18 ^ sign) - sign;
            }
            TransportContext ctx = planeModels[planeIdx];
            // The block position is the area origin plus this block's entry in ScanTables.offsetX
            // and offsetY, and that position indexes the context.
            int bx = xPos + ScanTables.offsetX[blockIdx];
            int by = yPos + ScanTables.offsetY[blockIdx];
            MBType type = MBType.I_16x16;
            // Coefficient-count context from the left and top neighbours
            boolean hasLeft = bx != 0;
            int rowIdx = by & ctx.mask;
            int leftCount = ctx.rowState[rowIdx];
            boolean hasTop = by != 0;
            int topCount = ctx.colState[bx];
            int nc = type == null ? 0 : leftCount >> 4;
            int topNc = type == null ? 0 : topCount >> 4;
            if (hasLeft && hasTop) {
                nc = nc + topNc + 1 >> 1;
            } else if (!hasLeft) {
                nc = hasTop ? topNc : 0;
            }
            // Passes 1 and 15 where reconstructLuma passes 0 and 16, matching the AC-only
            // quantisation above.
            int coeffCount = TransportContext.writeBlock(reader, chromaBlocks[blockIdx],
                    ScanTables.scan16, 1, 15, TransformTables.rounding,
                    ScanTables.tokenTables[Math.min(nc, 8)]);
            // Stores writeBlock's returned count in both colState[bx] and rowState[rowIdx] for the
            // blocks to the right and below.
            ctx.colState[bx] = ctx.rowState[rowIdx] = coeffCount;
        }
    }

    // -------------------------------------------------------------------------
    // Sub-block prediction
    // -------------------------------------------------------------------------

    /**
     * Reconstruct the four 4x4 blocks of an 8x8 area from DC prediction plus residual.
     */
    public final void predictSub4x4Blocks(int[] dest, int planeIdx, int xPos, int yPos,
                                          int[][] subBlocks) {
        int subY = yPos & 7;
        // 128 is the fallback when neither neighbour exists.
        int dcValue = 128;
        if (xPos != 0 && yPos != 0) {
            // Top-left block: averages left rows subY to subY + 3 with top columns xPos to xPos +
            // 3 when both exist, otherwise uses whichever side exists.
            dcValue = averageEight(subY, xPos, leftSamples[planeIdx], topSamples[planeIdx]);
        } else if (xPos != 0) {
            dcValue = averageFour(leftSamples[planeIdx], subY);
        } else if (yPos != 0) {
            dcValue = averageFour(topSamples[planeIdx], xPos);
        }
        // Writes into an 8-wide destination (log2N 3) at (0, 0); the other blocks go to (4, 0),
        // (0, 4) and (4, 4).
        addResidualBlock(dest, dcValue, subBlocks[0], 3, 0, 0);

        dcValue = 128;
        // The top-right block prefers its own top columns xPos + 4 to xPos + 7 over the left rows.
        if (yPos != 0) {
            dcValue = averageFour(topSamples[planeIdx], xPos + 4);
        } else if (xPos != 0) {
            dcValue = averageFour(leftSamples[planeIdx], subY);
        }
        addResidualBlock(dest, dcValue, subBlocks[1], 3, 4, 0);

        dcValue = 128;
        // The bottom-left block prefers left rows subY + 4 to subY + 7 over the top columns.
        if (xPos != 0) {
            dcValue = averageFour(leftSamples[planeIdx], subY + 4);
        } else if (yPos != 0) {
            dcValue = averageFour(topSamples[planeIdx], xPos);
        }
        addResidualBlock(dest, dcValue, subBlocks[2], 3, 0, 4);

        // The bottom-right block uses predictChromaDc, the same choice made when the residual was
        // extracted.
        int chromaDc = predictChromaDc(planeIdx, xPos, yPos);
        addResidualBlock(dest, chromaDc, subBlocks[3], 3, 4, 4);
    }

    /**
     * Extract the DC-predicted residuals of the four 4x4 blocks of an 8x8 area and transform them.
     */
    public final int[][] predictSubBlocks8x8(YuvFrame residualFrame, int yuvIdx, int depth,
                                             int widthShift, int xPos, int yPos) {
        // Allocates 16 >> (widthShift + depth) blocks; four are filled below, so widthShift +
        // depth must be at most 2 (16 >> 2 = 4).
        int[][] subBlocks = new int[(16 >> (widthShift + depth))][16];

        // Top-left block
        int[] plane = residualFrame.planes[yuvIdx];
        // strideOf is passed to extractBlock as planeWidth, so it sets both the row step and the
        // right edge used for padding.
        int w = residualFrame.strideOf(yuvIdx);
        int h = residualFrame.heightOf(yuvIdx);
        int dc = 128;
        // Same DC choice as the top-left block in predictSub4x4Blocks.
        if (xPos != 0 && yPos != 0) {
            dc = averageEight(yPos & 7, xPos, leftSamples[yuvIdx], topSamples[yuvIdx]);
        } else if (xPos != 0) {
            dc = averageFour(leftSamples[yuvIdx], yPos & 7);
        } else if (yPos != 0) {
            dc = averageFour(topSamples[yuvIdx], xPos);
        }
        extractBlock(w, h, xPos, yPos, dc, plane, subBlocks[0]);
        // Runs after extractBlock, so it transforms the residual rather than the raw samples.
        TransformTables.finishBlock(subBlocks[0]);

        // Top-right block
        plane = residualFrame.planes[yuvIdx];
        w = residualFrame.strideOf(yuvIdx);
        h = residualFrame.heightOf(yuvIdx);
        dc = 128;
        if (yPos != 0) {
            dc = averageFour(topSamples[yuvIdx], xPos + 4);
        } else if (xPos != 0) {
            dc = averageFour(leftSamples[yuvIdx], yPos & 7);
        }
        // Four columns to the right; extractBlock pads if this crosses the plane edge.
        extractBlock(w, h, xPos + 4, yPos, dc, plane, subBlocks[1]);
        TransformTables.finishBlock(subBlocks[1]);

        // Bottom-left block
        plane = residualFrame.planes[yuvIdx];
        w = residualFrame.strideOf(yuvIdx);
        h = residualFrame.heightOf(yuvIdx);
        dc = 128;
        if (xPos != 0) {
            dc = averageFour(leftSamples[yuvIdx], (yPos & 7) + 4);
        } else if (yPos != 0) {
            dc = averageFour(topSamples[yuvIdx], xPos);
        }
        // Four rows down, with the same edge padding.
        extractBlock(w, h, xPos, yPos + 4, dc, plane, subBlocks[2]);
        TransformTables.finishBlock(subBlocks[2]);

        // Bottom-right block
        plane = residualFrame.planes[yuvIdx];
        w = residualFrame.strideOf(yuvIdx);
        h = residualFrame.heightOf(yuvIdx);
        // The bottom-right DC comes from predictChromaDc, as in predictSub4x4Blocks.
        dc = predictChromaDc(yuvIdx, xPos, yPos);
        extractBlock(w, h, xPos + 4, yPos + 4, dc, plane, subBlocks[3]);
        TransformTables.finishBlock(subBlocks[3]);

        // Blocks come back in the order top-left, top-right, bottom-left, bottom-right, which is
        // the order predictSub4x4Blocks reads from subBlocks.
        return subBlocks;
    }
}

/*
 * Renders text as a PDF417 barcode in a BitMatrix sized to fit a requested width and height.
 * encode reads optional hints into a ZXing PDF417 encoder and also picks the margin and error
 * correction level. encodeToMatrix then builds the module grid and rotates it when its orientation
 * differs from the requested box. It picks the largest whole scale that fits and hands the grid to
 * toMatrix, which pads it with the margin and flips it vertically into bits.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        // With no hints the defaults below apply: margin 30 and error correction level 2.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                      BarcodeFormat format,
                      int width,
                      int height,
                      Map hints) throws WriterException {

        // Any other format is rejected before any encoding work starts.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }

        PDF417 encoder = new PDF417();
        int margin = 30;
        int errorCorrectionLevel = 2;

        // Most hint values are read through toString, so either a typed value or its string form
        // works. A value that cannot be parsed throws, e.g. NumberFormatException from parseInt or
        // IllegalArgumentException from Compaction.valueOf, while Boolean.valueOf yields false for
        // anything but "true".
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // Unlike the other hints, this one must already be a Dimensions object, or the
                // cast throws ClassCastException.
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        }
        return encodeToMatrix(encoder, contents, errorCorrectionLevel, width, height, margin);
    }

    /**
     * Takes encoder, accounts for width/height, and retrieves bit matrix.
     * <p>
     * When the orientation of the requested size does not match the orientation of the
     * barcode, the matrix is rotated accordingly.
     */
    private static BitMatrix encodeToMatrix(PDF417 encoder,
                                      String contents,
                                      int errorCorrectionLevel,
                                      int width,
                                      int height,
                                      int margin) throws WriterException {
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
        // Base grid uses x scale 1 and y scale 4, so each barcode row becomes four matrix rows.
        byte[][] bits = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

        // Note that the rows = height, and cols = width at this point.
        boolean needsRotation = (height > width) != (bits[0].length < bits.length);
        // Rotation happens when exactly one side is portrait: a 200x400 request (portrait) with a
        // grid of 100 columns by 40 rows (landscape) gives true != false, so the grid is turned.
        if (needsRotation) {
            bits = rotate(bits);
        }

        // Integer division gives how many whole pixels per module fit on each axis; e.g. width 400
        // over 100 columns is 4 and height 200 over 40 rows is 5, so the smaller value, 4, is used
        // on both axes to keep the aspect ratio.
        int actualWidth = width / bits[0].length;
        int actualHeight = height / bits.length;

        int scaleFactor;
        if (actualWidth < actualHeight) {
            scaleFactor = actualWidth;
        } else {
            scaleFactor = actualHeight;
        }

        // A factor of 0 or 1 keeps the base grid, so a request smaller than the barcode yields a
        // matrix larger than asked. Otherwise the grid is rebuilt at that scale, with y scaled
        // four times as much, and rotated again because the rebuilt grid starts unrotated.
        if (scaleFactor > 1) {
            byte[][] newBits = encoder.getBarcodeMatrix().getScaledMatrix(scaleFactor, scaleFactor * 4);
            if (needsRotation) {
                newBits = rotate(newBits);
            }
            return toMatrix(newBits, margin);
        }

        return toMatrix(bits, margin);
    }

    private static BitMatrix toMatrix(byte[][] input, int margin) {
        // Creates bit vector matrix holding 1's for black and 0's for white.
        int width = input[0].length + 2 * margin;
        int height = input.length + 2 * margin;
        // clear sets every bit to 0, so only modules equal to 1 become set bits.
        BitMatrix output = new BitMatrix(width, height);
        output.clear();
        // i walks input rows top down while y walks output rows bottom up, which flips the image:
        // with margin 30 and 2 input rows the height is 62, input row 0 lands on y 31 and row 1 on
        // y 30.
        for (int i = margin, y = height - margin - 1; i < height - margin; i++, y--) {
            byte[] inputY = input[i - margin];
            for (int j = margin; j < width - margin; j++) {
                if (inputY[j - margin] == 1) {
                    output.set(j, y);
                }
            }
        }

        return output;
    }

    /**
     * Rotates 90 degrees clockwise: input row i, column j goes to output row j, column cols - 1 -
     * i, so a 2x3 grid becomes 3x2 and input[0][0] ends at output[0][1].
     */
    private static byte[][] rotate(byte[][] input) {
        int cols = input.length;
        int rows = input[0].length;

        int[] dimen = new int[] {rows, cols};
        byte[][] output = (byte[][]) Array.newInstance(byte.class, dimen);

        for (int i = 0; i < cols; i++) {
            int temp = cols - 1 - i;
            for (int j = 0; j < rows; j++) {
                output[j][temp] = input[i][j];
            }
        }

        return output;
    }
}

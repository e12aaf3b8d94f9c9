package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

import ta.b_2;

import za.d_2;

/**
 * This object renders a PDF417 code as a {@link b_2}.
 */
public final class Pdf417Writer implements Writer {

    /**
     * Defaults are a margin of 30 and error correction level 2, and hints override them. Hint
     * values are read through toString, so a non-numeric MARGIN or ERROR_CORRECTION value throws
     * NumberFormatException.
     */
    @Override
    public b_2 encode(String contents,
                      BarcodeFormat format,
                      int width,
                      int height,
                      Map hints) {

        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }

        d_2 encoder = new d_2();
        int margin = 30;
        int errorCorrectionLevel = 2;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                encoder.h(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.i(za.c_2.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // A dimensions hint is not supported and ends in an exception.
                android.support.v4.media.session.b_2.a(hints.get(EncodeHintType.PDF417_DIMENSIONS));
                throw null;
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                encoder.j(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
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
    private static b_2 encodeToMatrix(d_2 encoder,
                                      String contents,
                                      int errorCorrectionLevel,
                                      int width,
                                      int height,
                                      int margin) {
        encoder.e(contents, errorCorrectionLevel);
        // This unscaled render is used to measure the matrix and to pick the scale.
        byte[][] bits = encoder.f().b(1, 4);

        // Note that the rows = height, and cols = width at this point.
        boolean needsRotation = (height > width) != (bits[0].length < bits.length);
        // Rotate when the requested box and the barcode differ in orientation. Example: width 100
        // and height 300 with a matrix wider than tall gives true.
        if (needsRotation) {
            bits = rotate(bits);
        }

        // Integer division. If the matrix is larger than the requested size, the factor is 0 and
        // the unscaled matrix is used.
        int actualWidth = width / bits[0].length;
        int actualHeight = height / bits.length;

        // The smaller factor is used so the scaled code fits both dimensions. Example: 500/120 = 4
        // and 300/30 = 10 give 4.
        int scaleFactor;
        if (actualWidth < actualHeight) {
            scaleFactor = actualWidth;
        } else {
            scaleFactor = actualHeight;
        }

        // The code is rendered again at the chosen scale. The new matrix has the unrotated
        // orientation, so it must be rotated again.
        if (scaleFactor > 1) {
            byte[][] newBits = encoder.f().b(scaleFactor, scaleFactor * 4);
            if (needsRotation) {
                newBits = rotate(newBits);
            }
            return toMatrix(newBits, margin);
        }

        return toMatrix(bits, margin);
    }

    /**
     * The margin is added on every side. Rows are written bottom-up, so input row 0 lands lowest.
     * Example: margin 30 with 10 rows gives height 70, and row 0 goes to y 39.
     */
    private static b_2 toMatrix(byte[][] input, int margin) {
        // Creates bit vector matrix holding 1's for black and 0's for white.
        int width = input[0].length + 2 * margin;
        int height = input.length + 2 * margin;
        b_2 output = new b_2(width, height);
        output.b();
        for (int i = margin, y = height - margin - 1; i < height - margin; i++, y--) {
            byte[] inputY = input[i - margin];
            for (int j = margin; j < width - margin; j++) {
                if (inputY[j - margin] == 1) {
                    output.g(j, y);
                }
            }
        }

        return output;
    }

    /**
     * Quarter turn: rows and columns swap, and input row i becomes output column cols - 1 - i.
     */
    private static byte[][] rotate(byte[][] input) {
        int cols = input.length;
        int rows = input[0].length;

        int[] dimen = new int[] {rows, cols};
        // This builds rows arrays of cols bytes each, the same as new byte[rows][cols].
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

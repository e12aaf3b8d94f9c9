/*
 * Scores a QR matrix for mask selection with four rules: long same-value runs, 2x2 same-value
 * blocks, finder-like 1,0,1,1,1,0,1 patterns with a clear side, and imbalance of cells equal to 1.
 * It also tells whether a mask pattern applies at a cell.
 */
package qrcode;

abstract class QrMaskPenalty {
  static int calculateRunPenalty(ByteMatrix matrix) {
    return calculateRunPenaltyDirection(matrix, true)
        + calculateRunPenaltyDirection(matrix, false);
  }

  /**
   * Scans rows when horizontal and columns otherwise. A run of 5 or more equal values scores 3
   * plus one per cell beyond five, so a run of 7 scores 5. The start value, byte 255, matches no 0
   * or 1 cell, so the first cell starts a run.
   */
  private static int calculateRunPenaltyDirection(ByteMatrix matrix, boolean
      horizontal) {
    int length = horizontal ? matrix.getHeight() : matrix.getWidth();
    int axisLength = horizontal ? matrix.getWidth() : matrix.getHeight();
    byte[][] array = matrix.getArray();
    int penalty = 0;
    for (int i = 0; i < length; i++) {
      int	bitsInRow = 0;
      byte	color = (byte) 255;
      for (int auxAxis = 0; auxAxis < axisLength; auxAxis++) {
        byte value = horizontal ? array[i][auxAxis] : array[auxAxis][i];
        if (value == color) {
          bitsInRow++;
        }
        else {
          if (bitsInRow >= 5) {
            bitsInRow -= 5;
            penalty += bitsInRow + 3;
          }
          color = value;
          bitsInRow = 1;
        }
      }
      // Scores the run that reaches the end of the line, which the inner loop never closes.
      if (bitsInRow >= 5) {
        bitsInRow -= 5;
        penalty += bitsInRow + 3;
      }
    }
    return penalty;
  }

  /**
   * Counts every 2x2 square of equal values, overlaps included, at 3 points each; a 3x3 equal area
   * holds 4 squares for 12.
   */
  static int calculateBlockPenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int xLength = matrix.getWidth();
    int x = 0;
    int yLength = matrix.getHeight();
    int y = 0;

    int penalty = 0;
    for (y = 0; y < yLength - 1; y++) {
      byte[] arrayY = array[y];
      for (x = 0; x < xLength - 1; x++) {
        byte blockValue = arrayY[x];
        if (blockValue == arrayY[x + 1] && blockValue == array[y + 1][x]
            && blockValue == array[y + 1][x + 1]) {
          penalty++;
        }
      }
    }
    return 3 * penalty;
  }

  static int calculateFinderPenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int xLength = matrix.getWidth();
    int yLength = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < yLength; y++) {
      for (int x = 0; x < xLength; x++) {
        byte[] arrayY = array[y];
        // The pattern counts only if the four cells before it or the four after it on that line
        // hold no 1; cells outside the matrix count as clear.
        if (x + 6 < xLength && arrayY[x] == 1 && arrayY[x + 1] == 0 && arrayY[x + 2] == 1
                && arrayY[x + 3] == 1 && arrayY[x + 4] == 1 && arrayY[x + 5] == 0
                && arrayY[x + 6] == 1
                && (isRangeClear(arrayY, x - 4, x) || isRangeClear(arrayY, x + 7, x + 11))) {
          penalty++;
        }
        if (y + 6 < yLength && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1
                && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0
                && array[y + 6][x] == 1
                && (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
          penalty++;
        }
      }
    }
    return 40 * penalty;
  }

  /**
   * Example: 25 cells with 15 set to 1 give |30 - 25| = 5, then 5 * 10 / 25 = 2 by integer
   * division, times 10 = 20. Equal halves score 0, and a matrix with no cells throws
   * ArithmeticException.
   */
  static int calculateBalancePenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int xLength = matrix.getWidth();
    int yLength = matrix.getHeight();
    int darkColorQuantity = 0;
    int y = 0;
    for (int yLoopLength = yLength; y < yLoopLength; y++) {
      byte[] arrayY = array[y];

      for (int x = 0; x < xLength; x++) {
        if (arrayY[x] == 1) {
          darkColorQuantity ++;
        }
      }
    }
    int allCellsQuantity = matrix.getHeight() * matrix.getWidth();
    int darkPercentage = (darkColorQuantity << 1) - allCellsQuantity;
    return Math.abs(darkPercentage) * 10 / allCellsQuantity * 10;
  }

  /**
   * True where the pattern's formula gives 0; patterns outside 0 to 7 throw
   * IllegalArgumentException. Example for pattern 3 at x 1, y 2: (2 + 1) % 3 = 0, so true.
   */
  static boolean isMaskApplied(int maskPattern, int x, int y) {
    int result;
    switch (maskPattern) {
      case 0:
        result = (y + x) & 1;
        break;
      case 1:
        result = y & 1;
        break;
      case 2:
        result = x % 3;
        break;
      case 3:
        result = (y + x) % 3;
        break;
      case 4:
        result = (y / 2 + x / 3) & 1;
        break;
      case 5:
        // From here y holds the product of x and y.
        y *= x;
        result = y % 3 + (y & 1);
        break;
      case 6:
        y *= x;
        // + binds tighter than &, so this is ((product & 1) + product % 3) & 1.
        result = (y & 1) + y % 3 & 1;
        break;
      case 7:
        // Parsed as (((y + x) & 1) + (y * x) % 3) & 1.
        result = ((y + x & 1) + y * x % 3) & 1;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return result == 0;
  }

  /**
   * Clamps the half-open range to the row, so an empty clamped range counts as clear.
   */
  private static boolean isRangeClear(byte[] arrayY, int xStartIndex, int xEndIndex) {
    xStartIndex = Math.max(xStartIndex, 0);
    xEndIndex = Math.min(xEndIndex, arrayY.length);
    for (int x = xStartIndex; x < xEndIndex; x++) {
      if (arrayY[x] == 1) {
        return false;
      }
    }
    return true;
  }

  private static boolean isColumnRangeClear(byte[][] array, int xIndex, int yStartIndex, int yEndIndex) {
    yStartIndex = Math.max(yStartIndex, 0);
    yEndIndex = Math.min(yEndIndex, array.length);
    for (int y = yStartIndex; y < yEndIndex; y++) {
      if (array[y][xIndex] == 1) {
        return false;
      }
    }
    return true;
  }
}

/*
 * A width-by-height grid of bytes stored by row as bytes[y][x], so every accessor takes x then y.
 * getArray returns that same array, which the penalty code reads directly.
 */
package qrcode;

import java.util.Arrays;

public final class ByteMatrix {
  private final byte[][] bytes;
  private final int height;
  private final int width;

  public ByteMatrix(int width, int height) {
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public void clear(byte value) {
    byte[][] array = this.bytes;
    byte[] row;
    int length = array.length;
    for (int i = 0; i < length; i++) {
      row = array[i];
      Arrays.fill(row, value);
    }
  }

  public byte get(int x, int y) {
    return bytes[y][x];
  }

  public byte[][] getArray() {
    return this.bytes;
  }

  public int getHeight() {
    return this.height;
  }

  public int getWidth() {
    return this.width;
  }

  public void set(int x, int y, int value) {
    bytes[y][x] = (byte) value;
  }

  public void setBoolean(int x, int y, boolean value) {
    bytes[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    // Each cell prints two characters: " 0", " 1", or two spaces for any other value, and each row
    // ends with a newline. For example, a single row [0, 1] prints " 0 1" and a newline.
    StringBuilder stringBuilder = new StringBuilder((this.width * 2 * this.height) + 2);
    for (int y = 0; y < this.height; y++) {
      byte[] row = this.bytes[y];
      for (int x = 0; x < this.width; x++) {
        int value = row[x];
        if (value == 0) {
          stringBuilder.append(" 0");
        }
        else if (value != 1) {
          stringBuilder.append("  ");
        }
        else {
          stringBuilder.append(" 1");
        }
      }
      stringBuilder.append('\n');
    }
    return stringBuilder.toString();
  }
}

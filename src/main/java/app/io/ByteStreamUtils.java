package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

public abstract class ByteStreamUtils {

    private static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        /** Discards the specified byte. */
        @Override
        public void write(int b) {
        }

        /** Discards the specified byte array. */
        @Override
        public void write(byte[] b) {
            Preconditions.checkNotNull(b);
        }

        /** Discards the specified byte array. */
        @Override
        public void write(byte[] b, int off, int len) {
            Preconditions.checkNotNull(b);
            Preconditions.checkPositionIndexes(off, off + len, b.length);
        }

        @Override
        public String toString() {
            return "ByteStreams.nullOutputStream()";
        }
    };

    /**
     * Concatenates the queued buffers into one array of exactly totalLen bytes. The last buffer
     * may be only partly filled, so copying stops once totalLen bytes are in place. If the first
     * buffer already holds all the bytes, it is returned as is and nothing is copied.
     */
    private static byte[] joinBuffers(Queue<byte[]> bufs, int totalLen) {
        // An empty queue yields an empty array.
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] first = bufs.remove();
        if (first.length == totalLen) {
            return first;
        }
        int remaining = totalLen - first.length;
        byte[] result = Arrays.copyOf(first, totalLen);
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            int bytesToCopy = Math.min(remaining, buf.length);
            // Example: totalLen 300 with a first buffer of 128 leaves 172 remaining, so the next
            // buffer is copied in at offset 128.
            int resultOffset = totalLen - remaining;
            System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }

    /**
     * Copies all bytes from the input stream to the output stream.
     * <p>Does not close or flush either stream.
     *
     * @param from the input stream to read from
     * @param to the output stream to write to
     * @return the number of bytes copied
     * @throws IOException if an I/O error occurs
     */
    public static long copy(InputStream from, OutputStream to) throws IOException {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        byte[] buf = createBuffer();
        long total = 0;
        // Loops until read reports end of stream. The total is a long, so copies past 2 GB are
        // still counted correctly.
        while (true) {
            int r = from.read(buf);
            if (r == -1) {
                break;
            }
            to.write(buf, 0, r);
            total += r;
        }
        return total;
    }

    /**
     * Same size as BUFFER_SIZE.
     */
    static byte[] createBuffer() {
        return new byte[8192];
    }

    /**
     * Largest size of a single buffer used when reading a stream.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Largest number of bytes that can be read into one array.
     */
    private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;

    /**
     * Reads all bytes from an input stream into a byte array. Does not close the stream.
     *
     * @param in the input stream to read from
     * @return a byte array containing all the bytes from the stream
     * @throws IOException if an I/O error occurs
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        Preconditions.checkNotNull(in);
        return readBuffers(in, new ArrayDeque<byte[]>(20), 0);
    }

    /**
     * Helper for {@link #toByteArray} that reads into a series of buffers.
     */
    private static byte[] readBuffers(InputStream in, Queue<byte[]> bufs, int totalLen)
            throws IOException {
        // Buffers start between 128 bytes and BUFFER_SIZE and grow after each filled buffer,
        // until the largest array size is reached.
        int bufSize = Math.min(BUFFER_SIZE, Math.max(128, Integer.highestOneBit(totalLen) * 2));
        // With totalLen 0 the first buffer is 128 bytes, because highestOneBit(0) is 0.
        while (totalLen < MAX_ARRAY_LEN) {
            // The last chunk is trimmed so that the total never exceeds MAX_ARRAY_LEN.
            int chunkSize = Math.min(bufSize, MAX_ARRAY_LEN - totalLen);
            byte[] buf = new byte[chunkSize];
            bufs.add(buf);
            int off = 0;
            while (off < chunkSize) {
                int r = in.read(buf, off, chunkSize - off);
                if (r == -1) {
                    // At end of stream the result is exactly the bytes read, even if the current
                    // buffer is only partly filled.
                    return joinBuffers(bufs, totalLen);
                }
                off += r;
                totalLen += r;
            }
            // The factor passed here is 4 while bufSize is below 4096, and 2 after that.
            bufSize = IntMath.saturatedMultiply(bufSize, bufSize < 4096 ? 4 : 2);
        }
        // This is reached only after MAX_ARRAY_LEN bytes have been read. One more byte means the
        // stream cannot fit in a single array.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinBuffers(bufs, MAX_ARRAY_LEN);
    }
}

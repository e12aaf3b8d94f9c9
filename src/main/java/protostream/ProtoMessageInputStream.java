package protostream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.a1_2;
import com.google.protobuf.q0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import streams.DrainableStream;
import streams.KnownLengthStream;

/**
 * Stream over a single message that is turned into bytes lazily and at most once. Data comes first
 * from message, then from byteBuffer, then the stream is empty.
 */
final class ProtoMessageInputStream extends InputStream implements DrainableStream, KnownLengthStream {
  
  private final a1_2 schema;
  private q0_2 message;
  private ByteArrayInputStream byteBuffer;

  ProtoMessageInputStream(q0_2 message, a1_2 schema) {
    this.message = message;
    this.schema = schema;
  }

    /**
     * The first read moves the message into byteBuffer and drops it. Later reads come from the
     * buffer, and -1 is returned once it is used up.
     */
    @Override
    public int read() {
        if (message != null) {
            byte[] messageBytes = message.f();
            byteBuffer = new ByteArrayInputStream(messageBytes);
            message = null;
        }

        if (byteBuffer != null) {
            return byteBuffer.read();
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (message != null) {
            int size = message.d();
            // An empty message ends the stream at once with -1 and no buffer.
            if (size == 0) {
                message = null;
                byteBuffer = null;
                return -1;
            } else if (len >= size) {
                CodedOutputStream output = CodedOutputStream.newInstance(b, off, size);
                message.c(output);
                output.X();
                output.d();
                message = null;
                byteBuffer = null;
                return size;
            } else {
                // allocate bytes
                byte[] messageBytes = message.f();
                // For example, len 10 and size 25 returns up to 10 bytes now and leaves the
                // remaining 15 in byteBuffer for later calls.
                byteBuffer = new ByteArrayInputStream(messageBytes);
                message = null;
            }
        }

        if (byteBuffer != null) {
            return byteBuffer.read(b, off, len);
        } else {
            return -1;
        }
    }

  @Override
    public int writeTo(OutputStream outputStream) throws IOException {
        // Writes whatever is still unread and returns its count. Afterwards the stream is empty.
        if (message != null) {
            int written = message.d();
            message.b(outputStream);
            message = null;
            return written;
        } else if (byteBuffer != null) {
            int written = (int) StreamCopier.copy(byteBuffer, outputStream);
            byteBuffer = null;
            return written;
        } else {
            return 0;
        }
    }

  @Override
    public int available() {
        if (message != null) {
            return message.d();
        } else if (byteBuffer != null) {
            return byteBuffer.available();
        } else {
            return 0;
        }
    }
  
  /**
   * Valid only before any read or writeTo. After that, message is null and this throws.
   */
  q0_2 getMessage() {
    if (message == null) {
      throw new IllegalStateException("message not available");
    }
    return message;
  }
  
  a1_2 getSchema() {
    return schema;
  }
}

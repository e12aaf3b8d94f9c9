/*
 * Streams a protobuf message lazily for gRPC, so serialization waits until the first read, drain
 * or size query. Each instance holds either the unserialized message, a byte buffer that is part
 * read, or nothing once it is used up. A caller can read it bytewise, in blocks, or drain it
 * straight to an output stream, but only once.
 */
package protostream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.io.ByteStreamUtils;
import io.grpc.Drainable;
import io.grpc.KnownLength;

final class ProtoMessageInputStream extends InputStream implements Drainable, KnownLength {
  
  private final Parser schema;
  private MessageLite message;
  private ByteArrayInputStream byteBuffer;

  ProtoMessageInputStream(MessageLite message, Parser schema) {
    this.message = message;
    this.schema = schema;
  }

    @Override
    public int read() {
        // The first single-byte read serializes the whole message into byteBuffer; later calls
        // read from that buffer.
        if (message != null) {
            byte[] messageBytes = message.toByteArray();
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
    public int read(byte[] b, int off, int len) throws IOException {
        // An empty message ends the stream at once. If the caller's space fits, the message is
        // written directly into b, so a 10-byte message with len 16 returns 10; with len 4 it is
        // buffered, 4 bytes are returned, and 6 remain for later reads.
        if (message != null) {
            int size = message.getSerializedSize();
            if (size == 0) {
                message = null;
                byteBuffer = null;
                return -1;
            } else if (len >= size) {
                CodedOutputStream output = CodedOutputStream.newInstance(b, off, size);
                message.writeTo(output);
                output.flush();
                output.checkNoSpaceLeft();
                message = null;
                byteBuffer = null;
                return size;
            } else {
                // allocate bytes
                byte[] messageBytes = message.toByteArray();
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
    public int drainTo(OutputStream outputStream) throws IOException {
        // Writes the message straight to the output when nothing has been read yet; otherwise it
        // copies what is left in the buffer.
        if (message != null) {
            int written = message.getSerializedSize();
            message.writeTo(outputStream);
            message = null;
            return written;
        } else if (byteBuffer != null) {
            int written = (int) ByteStreamUtils.copy(byteBuffer, outputStream);
            byteBuffer = null;
            return written;
        } else {
            return 0;
        }
    }

  @Override
    public int available() {
        // Gives the full serialized size before any read, then the count of bytes left in the
        // buffer.
        if (message != null) {
            return message.getSerializedSize();
        } else if (byteBuffer != null) {
            return byteBuffer.available();
        } else {
            return 0;
        }
    }
  
  /**
   * Valid only before any read or drainTo. After that, message is null and this throws.
   */
  MessageLite getMessage() {
    if (message == null) {
      throw new IllegalStateException("message not available");
    }
    return message;
  }
  
  Parser getSchema() {
    return schema;
  }
}

/*
 * Declares the write side of the same HTTP/2 framing layer, with one method per frame type plus
 * connection setup and flushing. HTTP/2 requires the connection preface before any other frame is
 * sent.
 */
package app.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Settings;
import okio.Buffer;

public interface FrameWriter extends Closeable {
  /**
   * Acknowledges a settings frame received from the peer.
   */
  void ackSettings(Settings settings) throws IOException;

  void connectionPreface() throws IOException;

  void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

  void flush() throws IOException;

  void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

  void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List headerBlock) throws IOException;

  int maxDataLength();

  void ping(boolean ack, int payload1, int payload2) throws IOException;

  void rstStream(int streamId, ErrorCode errorCode) throws IOException;

  void settings(Settings settings) throws IOException;

  void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;
}

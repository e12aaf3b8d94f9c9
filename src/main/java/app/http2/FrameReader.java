/*
 * Declares the read side of an HTTP/2 framing layer. Each call to nextFrame reads input from the
 * connection and reports a frame through the FrameHandler method for its type, such as data,
 * headers, settings, ping, rstStream or goAway.
 */
package app.http2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.HeadersMode;
import io.grpc.okhttp.internal.framed.Settings;
import okio.BufferedSource;
import okio.ByteString;

public interface FrameReader extends Closeable {

  interface FrameHandler {
    void ackSettings();

    void data(boolean outFinished, int streamId, BufferedSource source, int length) throws EOFException;

    void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

    void headers(boolean inFinished, boolean outFinished, int streamId, int associatedStreamId, List headerBlock, HeadersMode headersMode);

    /**
     * ack is true when this frame answers an earlier ping; the two ints carry the ping's payload.
     */
    void ping(boolean ack, int payload1, int payload2);

    void priority(int streamId, int streamDependency, int weight, boolean exclusive);

    void pushPromise(int streamId, int promisedStreamId, List requestHeaders);

    void rstStream(int streamId, ErrorCode errorCode);

    void settings(boolean clearPrevious, Settings settings);

    /**
     * Stream id 0 refers to the connection-level flow-control window, as HTTP/2 defines.
     */
    void windowUpdate(int streamId, long windowSizeIncrement);
  }

  boolean nextFrame(FrameHandler handler) throws IOException;
}

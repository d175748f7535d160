/*
 * okio's Sink under the name the duplex streams use.
 */
package app.codec;

import okio.Sink;

public interface StreamSink extends Sink {
}

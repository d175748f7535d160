/*
 * okio's Source under the name the duplex streams use.
 */
package app.codec;

import okio.Source;

public interface StreamSource extends Source {
}

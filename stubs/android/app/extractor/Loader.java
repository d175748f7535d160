/*
 * Stand-in for the variable-length integer reader of media3's Matroska extractor (VarintReader,
 * package-private in media3): readVarLong reads one EBML variable-length integer from the input.
 */
package app.extractor;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface Loader {
    long readVarLong(ExtractorInput input) throws IOException;
}

/*
 * media3's SectionPayloadReader (the TS section reader) under a readable name.
 */
package payload;

import androidx.media3.extractor.ts.SectionPayloadReader;

public interface SectionReader extends SectionPayloadReader {
}

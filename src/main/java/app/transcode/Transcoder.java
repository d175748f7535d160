/*
 * Glide's ResourceTranscoder under the name TypedBuffer implements: transcode turns one resource
 * into another.
 */
package app.transcode;

import app.options.Options;
import app.resource.Resource;

public interface Transcoder {

    Resource transcode(Resource resource, Options options);
}

/*
 * Glide's ResourceTranscoder under the name this code uses: transcode turns one resource into
 * another.
 */
package engine;

import options.Options;

public interface ResourceConverter {

    Resource transcode(Resource resource, Options options);
}

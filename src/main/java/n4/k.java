/*
 * media3-session's IMediaController under its R8 name.
 */
package n4;

import androidx.media3.session.IMediaController;

public interface k extends IMediaController {
}

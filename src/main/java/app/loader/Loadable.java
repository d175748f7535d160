/*
 * media3's Loader.Loadable under a readable name.
 */
package app.loader;

import androidx.media3.exoplayer.upstream.Loader;

public interface Loadable extends Loader.Loadable {
}

/*
 * media3's Loader.Callback under a readable name.
 */
package app.loader;

import androidx.media3.exoplayer.upstream.Loader;

public interface LoadCallback extends Loader.Callback<Loadable> {
}

/*
 * media3's Allocator under a readable name.
 */
package app.timing;

import androidx.media3.exoplayer.upstream.Allocator;

public interface Clock extends Allocator {
}

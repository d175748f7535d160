/*
 * media3's DefaultLoadErrorHandlingPolicy under its short name.
 */
package pg;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

public class b_2 extends DefaultLoadErrorHandlingPolicy {
}

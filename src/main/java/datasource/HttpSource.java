/*
 * media3's HttpDataSource under a readable name.
 */
package datasource;

import androidx.media3.datasource.HttpDataSource;

public interface HttpSource extends HttpDataSource {
}

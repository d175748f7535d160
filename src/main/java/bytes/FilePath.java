/*
 * okio's Path under its R8 name: SEPARATOR is Path.DIRECTORY_SEPARATOR.
 */
package bytes;

import okio.Path;

public class FilePath {
    public static final String SEPARATOR = Path.DIRECTORY_SEPARATOR;

    public final Path path;

    public FilePath(Path path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}

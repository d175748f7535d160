/*
 * Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (private in emoji2)
 * as the background load (MultiTaskRunnable2 kind 10) reads it: executor, guarded by lock, is
 * where the font is loaded.
 */
package fontload;

import java.util.concurrent.Executor;

public abstract class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
}

/*
 * Stand-in for emoji2's FontRequestEmojiCompatConfig as the background load (MultiTaskRunnable2
 * kind 10) reads it: loader is its metadata loader, package-private in emoji2.
 */
package fontconfig;

import fontload.MetadataLoader;

public class FontConfig {
    public final MetadataLoader loader;

    public FontConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}

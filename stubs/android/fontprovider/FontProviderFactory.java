/*
 * Stand-in for emoji2's DefaultEmojiCompatConfig as the background load (MultiTaskRunnable2 kind
 * 10) calls it: create gives the config of the system's emoji font provider, or null when there is
 * none. The provider's loader can't be reached outside emoji2, so the stand-in finds none, and the
 * load reports that the provider is not available.
 */
package fontprovider;

import android.content.Context;

import fontconfig.FontConfig;

public final class FontProviderFactory {
    private FontProviderFactory() {
    }

    public static FontConfig create(Context context) {
        return null;
    }
}

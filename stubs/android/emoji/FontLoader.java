/*
 * Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (package-private in emoji2)
 * as its background load (MultiTaskRunnable2 kind 10) reads it: context is the app's context.
 */
package emoji;

import android.content.Context;

public class FontLoader {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context;
    }
}

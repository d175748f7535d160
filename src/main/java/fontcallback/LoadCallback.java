/*
 * emoji2's EmojiCompat.MetadataRepoLoaderCallback under a readable name.
 */
package fontcallback;

import androidx.emoji2.text.EmojiCompat;

public abstract class LoadCallback extends EmojiCompat.MetadataRepoLoaderCallback {
}

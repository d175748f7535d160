/*
 * emoji2's EmojiCompat.MetadataRepoLoader under a readable name.
 */
package fontload;

import androidx.emoji2.text.EmojiCompat;

public interface MetadataLoader extends EmojiCompat.MetadataRepoLoader {
}

package com.milario.component.widget.emoji;

import android.content.Context;
import android.text.Spannable;

/**
 * Callback for an emoji found in text. It receives the target spannable, the emoji source string,
 * its start and length, and a cache id.
 */
public interface EmojiDisplayListener {

    void onEmojiDisplay(Context context,Spannable spannable, String emojiSource, int start, int len, int emojiCacheId );

}

/*
 * Stand-in for the emoji library's EmojiconEditText, which no registry here serves: a plain
 * EditText that shows emoji as the platform does.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package unnamed;

import androidx.emoji2.text.EmojiCompat;

/** Runs execute() once EmojiCompat has loaded. */
public abstract class Task extends EmojiCompat.InitCallback {
    public abstract void execute();

    @Override
    public void onInitialized() {
        execute();
    }
}

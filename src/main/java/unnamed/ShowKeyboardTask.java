/*
 * Posts a text action for an EditText onto that view's handler thread, holding the view only
 * weakly.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends Task implements Runnable {

    public final WeakReference editTextRef;

    public ShowKeyboardTask(EditText editText) {
        this.editTextRef = new WeakReference(editText);
    }

    /**
     * Does nothing if the view was collected or getHandler returns null; otherwise run follows
     * later on the handler's thread.
     */
    @Override
    public final void execute() {
        EditText editText = (EditText) this.editTextRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    /**
     * Reads the reference again, so the view may have been collected between posting and running.
     */
    public final void run() {
        EditTextHelper.processText((EditText) this.editTextRef.get(), 1);
    }
}

/*
 * Pulls the task's fields by name through reflective LibraryAccess calls, always looking them up
 * on the task's runtime class. The view comes out of a weak reference, so the branch taken depends
 * on whether that view still exists when run executes.
 */
package unnamed;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/** Binds an xUtils ImageLoader's image to its view, or finishes it when the view is gone. */
public final class ImageLoadRunnable implements Runnable {
    public final Object task;

    public ImageLoadRunnable(Object task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Object task = this.task;
        Class<?> loader = task.getClass();
        // The viewRef field must hold a WeakReference; get returns null once the view has been
        // collected, which sends control to onFinished.
        ImageView imageView = LibraryAccess.<WeakReference<ImageView>>get(task, loader, "viewRef").get();
        if (imageView != null) {
            Object key = LibraryAccess.get(task, loader, "key");
            // A null receiver means doBind is invoked as a static method of the loader class. The
            // url is read from the key using the key's own class.
            LibraryAccess.invoke(null, loader, "doBind", imageView, LibraryAccess.get(key, key.getClass(), "url"),
                    LibraryAccess.get(task, loader, "options"), LibraryAccess.get(task, loader, "callback"));
        } else {
            LibraryAccess.call(task, loader, "onFinished");
        }
    }
}

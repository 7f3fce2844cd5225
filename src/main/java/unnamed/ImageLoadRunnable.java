package unnamed;

import android.widget.ImageView;

public final class ImageLoadRunnable implements Runnable {
    public final org.xutils.image.a task;

    public ImageLoadRunnable(org.xutils.image.a task) {
        this.task = task;
    }

    @Override
    public final void run() {
        org.xutils.image.a task = this.task;
        ImageView imageView = (ImageView) task.c.get();
        // When no ImageView is returned, the task finishes without binding anything.
        if (imageView != null) {
            org.xutils.image.a.b(imageView, task.a.a, task.b, task.d, task.k);
        } else {
            task.onFinished();
        }
    }
}

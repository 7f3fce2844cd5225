/*
 * Runnable that hands an ImageView and URL to the xUtils image manager, which loads the image into
 * that view.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageLoadTask2 implements Runnable {
  public final ImageView imageView;
  public final String url;

  public ImageLoadTask2(ImageView imageView, String url) {
    this.imageView = imageView;
    this.url = url;
  }

  @Override
  public void run() {
    org.xutils.x.image().bind(imageView, url);
  }
}

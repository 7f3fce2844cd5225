package unnamed;

import android.os.Looper;

/** Hands out DRM sessions for formats. */
public interface j92 {
    void a();

    void i();

    q20 e(ly dispatcher, c80 format);

    ny g(ly dispatcher, c80 format);

    void h(Looper looper, f41 owner);

    int t(c80 format);
}

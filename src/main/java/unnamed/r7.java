package unnamed;

import java.io.IOException;

/** A failure of a data source (yr). */
public final class r7 extends IOException {
}

package unnamed;

import java.io.IOException;

/** A failure of a data source (yr). */
public final class n81 extends IOException {
}

package unnamed;

import androidx.media3.common.text.Cue;
import java.util.function.Function;

/** Function object; ny(14) turns a cue into its bundle. */
public final class ny implements Function<Object, Object> {
    public static final ny h = new ny(0);

    public final int type;

    public ny(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        return ((Cue) value).toSerializableBundle();
    }
}

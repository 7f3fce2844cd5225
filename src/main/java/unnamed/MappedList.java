package unnamed;

import com.google.common.base.Function;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a list with function applied to each element. */
public class MappedList extends AbstractList {
    public final List fromList;
    public final Function function;

    public MappedList(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public Object get(int index) {
        return this.function.apply(this.fromList.get(index));
    }

    @Override
    public int size() {
        return this.fromList.size();
    }
}

package unnamed;

/** A list that can only be read: its size and the element at an index. */
public interface ReadOnlyList {
    int size();

    Object get(int index);
}

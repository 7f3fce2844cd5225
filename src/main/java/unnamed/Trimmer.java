package unnamed;

/** Trims the allocations kept for one holder. */
public interface Trimmer {
    void trim();
}

package unnamed;

/** Receives the tracks and seek map an extractor finds. */
public interface oy {
    void d();

    es1 q(int id, int trackType);

    void u(nf1 seekMap);
}

package unnamed;

/** The popup window of one level of a cascading menu; update re-lays it out against its anchor. */
public abstract class PrimaryKey {
    public boolean dismissed;

    public abstract void update();
}

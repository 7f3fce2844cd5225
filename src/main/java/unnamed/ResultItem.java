package unnamed;

/** One row of the tester's result list: a check's label and its latest status. */
public final class ResultItem {
    public final String label;
    public LoadStatus status;

    public ResultItem(String label) {
        this.label = label;
    }
}

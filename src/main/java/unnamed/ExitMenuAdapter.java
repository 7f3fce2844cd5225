package unnamed;

/** The speed list of an ExitDialog: the speeds offered and the index of the one selected. */
public final class ExitMenuAdapter {
    public final ExitDialog exitDialog;
    public final float[] values;
    public int selectedIndex;

    public ExitMenuAdapter(ExitDialog exitDialog, float[] values, int selectedIndex) {
        this.exitDialog = exitDialog;
        this.values = values;
        this.selectedIndex = selectedIndex;
    }
}

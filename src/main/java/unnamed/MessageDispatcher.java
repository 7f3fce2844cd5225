package unnamed;

public class MessageDispatcher extends WindowInsetsBuilderImpl {

    public MessageDispatcher() {
    }

    public MessageDispatcher(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }

    public void d(int typeMask, Insets2 insets) {
        // Sets the insets for the platform types of the compat type mask.
        this.builder.setInsets(c22.a(typeMask), insets.toInsets());
    }
}

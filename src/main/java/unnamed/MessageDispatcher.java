package unnamed;

public class MessageDispatcher extends l12 {

    public MessageDispatcher() {
    }

    public MessageDispatcher(e22 windowInsets) {
        super(windowInsets);
    }

    @Override
    public void d(int typeMask, yi0 insets) {
        // Forwards the inset values for the type mask converted by c22.a to e.
        g2.t(this.e, c22.a(typeMask), insets.e());
    }
}

package unnamed;

/** A menu model that menu presenters and listeners are given. */
public class MenuBuilderRef {
    public MenuBuilderRef getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }
}

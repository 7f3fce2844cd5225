package unnamed;

/** A single-level menu popup shown in one dropdown container. */
public abstract class ModalPopup extends PopupHost {
    public DropdownPopup container;

    @Override
    public boolean isShowing() {
        return container.popup.isShowing();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            container.dismiss();
        }
    }
}

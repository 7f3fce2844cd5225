package unnamed;

/** The list of a dropdown popup; its selection can be hidden while the user is not navigating it. */
public class SpinnerPopup {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}

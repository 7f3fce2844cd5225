package unnamed;

/** A host whose rotation, dim, search and panel flags its settings listeners clear while it is active. */
public class FragmentManagerHost {
    public boolean active;
    public boolean rotationPending;
    public boolean dimmed;
    public boolean searchActive;
    public boolean panelVisible;

    public boolean isActive() {
        return active;
    }

    public void setRotationPending(boolean rotationPending) {
        this.rotationPending = rotationPending;
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    public void setSearchActive(boolean searchActive) {
        this.searchActive = searchActive;
    }

    public void setPanelVisible(boolean panelVisible) {
        this.panelVisible = panelVisible;
    }
}

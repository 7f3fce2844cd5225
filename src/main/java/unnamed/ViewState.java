package unnamed;

/** A state a view can be in; ActiveState is one. */
public interface ViewState {
}

package unnamed;

/** One element of the chain a mode-2 TrackLabelFormatter holds. */
public class ChainElement {
}

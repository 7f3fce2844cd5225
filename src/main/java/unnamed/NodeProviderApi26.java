package unnamed;

/** The node provider used from API 26. */
public class NodeProviderApi26 extends NodeProviderLegacy {
    public NodeProviderApi26(TrackLabelFormatter provider) {
        super(provider);
    }
}

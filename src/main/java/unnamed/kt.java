package unnamed;

/** Listens to the transfers of a data source (yr). */
public final class kt {
}

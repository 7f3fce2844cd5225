package unnamed;

/**
 * Immutable holder of a primary key, a secondary reference and a count.
 */
public final class BoundPair {
  public final PrimaryKey primary;
  public final MenuBuilderRef secondary;
  public final int count;

  public BoundPair(PrimaryKey primary, MenuBuilderRef secondary, int count) {
    this.primary = primary;
    this.secondary = secondary;
    this.count = count;
  }
}

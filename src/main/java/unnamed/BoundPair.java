package unnamed;

/**
 * Immutable holder of a primary key, a menu reference and a count.
 */
public final class BoundPair {
  public final PrimaryKey primary;
  public final MenuBuilderRef menu;
  public final int count;

  public BoundPair(PrimaryKey primary, MenuBuilderRef menu, int count) {
    this.primary = primary;
    this.menu = menu;
    this.count = count;
  }
}

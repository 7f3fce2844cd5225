package unnamed;

/** A menu model that menu presenters and listeners are given. */
public class MenuBuilderRef {
}

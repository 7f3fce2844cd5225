package unnamed;

/** The source a ModelWrapper holds. */
public class Source {
}

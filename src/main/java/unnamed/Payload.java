package unnamed;

/** What a SourceHolder carries. */
public class Payload {
}

/*
 * Immutable record of a media source paired with a start and an end time value.
 */
package unnamed;

public final class SourceSpan {

  public final long endUs;

  public final MediaSource source;

  public final long startUs;

  public SourceSpan(MediaSource source, long startUs, long endUs) {
    this.source = source;
    this.startUs = startUs;
    this.endUs = endUs;
  }
}

package unnamed;

/** The comments of a Vorbis comment header, each "KEY=value". */
public final class VorbisComment {
    public final String[] values;

    public VorbisComment(String[] values) {
        this.values = values;
    }
}

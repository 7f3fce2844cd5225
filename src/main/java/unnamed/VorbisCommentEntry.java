/*
 * Holds one key and value pair with value equality: two entries match exactly when both strings
 * match, and hashCode mixes both the same way. Both fields must be non-null, since equals and
 * hashCode call methods on them.
 */
package unnamed;

/** One Vorbis comment as a metadata entry. */
public final class VorbisCommentEntry implements Locatable {
    public final String key;
    public final String value;

    public VorbisCommentEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VorbisCommentEntry)) {
            return false;
        }
        VorbisCommentEntry other = (VorbisCommentEntry) obj;
        return key.equals(other.key) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + value.hashCode();
    }

    @Override
    public String toString() {
        return "VC: " + key + "=" + value;
    }
}

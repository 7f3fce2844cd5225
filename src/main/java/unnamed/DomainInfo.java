/*
 * Value object for a domain, a description and a tag, passing a fixed string to the TaggedEntry
 * constructor.
 */
package unnamed;

public final class DomainInfo extends TaggedEntry {

    public final String domain;
    public final String description;
    public final String tag;

    public DomainInfo(String domain, String description, String tag) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Requires the exact class, so a subclass instance never equals a DomainInfo.
        if (obj == null || obj.getClass() != DomainInfo.class) return false;
        DomainInfo instance = (DomainInfo) obj;
        // Each field's own equals is called, so a null field throws NullPointerException.
        if (!!!this.description.equals(instance.description)) return false;
        if (!!!this.domain.equals(instance.domain)) return false;
        if (!!!this.tag.equals(instance.tag)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // 527 is 17 * 31, the usual seed for this style of hash.
        int result = 527;
        result = FragmentUtils.combineHash(result, prime, this.domain);
        result = FragmentUtils.combineHash(result, prime, this.description);
        // The tag's hash is added without a further multiply, unlike the two fields before it.
        result = result + this.tag.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The tag is left out of this text.
        return this.id + ": domain=" + domain +
                ", description=" + description;
    }

}

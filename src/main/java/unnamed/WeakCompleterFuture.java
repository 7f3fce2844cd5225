/*
 * Describes a pending future by its completer's label, read through a reference held by the
 * completer holder. Once that reference is cleared, it reports that the future will soon fail.
 */
package unnamed;

public final class WeakCompleterFuture extends StateHolder {
    public final CompleterHolder completer;

    public WeakCompleterFuture(CompleterHolder completerHolder) {
        this.completer = completerHolder;
    }

    @Override
    public final String describePending() {
        CompleterTag completerTag = (CompleterTag) this.completer.reference.get();
        if (completerTag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return FragmentUtils.concatThree("tag=[", String.valueOf(completerTag.label), "]");
    }
}

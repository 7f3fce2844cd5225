/*
 * Asks whether a model may be selected and reports selection changes.
 */
package unnamed;

public interface SelectionListener {
    void onSelectionChanged(MenuBuilderRef model, boolean selected);

    boolean canSelect(MenuBuilderRef model);
}

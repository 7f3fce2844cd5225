package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/** Applies window insets to a view and returns the insets left for its children. */
public interface InsetsApplier extends OnApplyWindowInsetsListener {
}

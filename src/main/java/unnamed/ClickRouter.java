/*
 * Click listener that dispatches on a kind code set at construction. Each kind casts the same
 * target object to a different type: a selector fragment, a search bar, a toolbar, a no-op, or a
 * media3 track selection view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.media3.ui.TrackSelectionView;

import java.lang.reflect.Method;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SelectorFragment fragment = (SelectorFragment) obj;
                int i2 = fragment.selectorMode;
                // Modes 1 and 2 swap; any other mode is left as is, but the selector is redrawn in
                // every case.
                if (i2 == 2) {
                    fragment.setSelectorMode(1);
                } else if (i2 == 1) {
                    fragment.setSelectorMode(2);
                }
                fragment.updateSelector(fragment.selectorView);
                return;
            case 1:
                SearchBar searchBar = (SearchBar) obj;
                // Toggles speech recognition: a running one is stopped, otherwise a new one
                // starts.
                if (searchBar.isRecognizing()) {
                    searchBar.stopRecognition();
                    return;
                } else {
                    searchBar.startRecognition();
                    return;
                }
            case 2:
                ((Toolbar) obj).collapseActionView();
                return;
            case 16:
                // ProgramMenuFragment's root: clicks on empty areas of the menu are consumed.
                return;
            default:
                // TrackSelectionView's own click handling (disable, default and track views), which
                // media3 keeps private: handed on to it.
                try {
                    // Looked up and opened on each click. Any reflection failure is rethrown
                    // unchecked, so a changed media3 class makes the click crash rather than fail
                    // silently.
                    Method onClick = TrackSelectionView.class.getDeclaredMethod("onClick", View.class);
                    onClick.setAccessible(true);
                    onClick.invoke(obj, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
        }
    }

}

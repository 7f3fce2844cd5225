package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A fragment whose selector a click switches between mode 1 and mode 2 (ClickRouter kind 0). */
public abstract class SelectorFragment extends Fragment {
    public int selectorMode;
    public View selectorView;

    public void setSelectorMode(int mode) {
        this.selectorMode = mode;
    }

    public abstract void updateSelector(View view);
}

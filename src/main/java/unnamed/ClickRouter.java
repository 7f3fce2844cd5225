package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.lang.reflect.Method;
import java.util.Arrays;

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
                // MaterialCalendar's month/year toggle; the library keeps it package-private.
                callLibrary(MaterialCalendar.class, "toggleVisibleSelector", obj);
                return;
            case 1:
                SearchBar searchBar = (SearchBar) obj;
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
                // TrackSelectionView's own click handling (disable/default/track views), private in media3.
                callLibrary(TrackSelectionView.class, "onClick", obj, view);
                return;
        }
    }

    /** Calls a non-public method of a library class on obj; its arguments are Views. */
    private static void callLibrary(Class<?> owner, String name, Object obj, Object... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, View.class);
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(obj, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

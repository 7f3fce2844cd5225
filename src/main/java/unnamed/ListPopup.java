package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A cascading popup: the menus it shows, in order, and the handler hover changes are posted on. */
public abstract class ListPopup extends PopupHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<BoundPair> shownMenus = new ArrayList<>();
}

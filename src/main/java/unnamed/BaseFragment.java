package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A Fragment whose subclasses build their view from the inflater and container alone. */
public abstract class BaseFragment extends Fragment {
    /** The container the view was created in, or null. */
    public ViewGroup container;
    public FragmentAnimInfo animationInfo;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return onCreateView(inflater, container);
    }

    /** Sets the animations of the next transaction; all zero with none set keeps animationInfo null. */
    public void setAnimations(int enter, int exit, int popEnter, int popExit) {
        if (animationInfo == null && enter == 0 && exit == 0 && popEnter == 0 && popExit == 0) {
            return;
        }
        if (animationInfo == null) {
            animationInfo = new FragmentAnimInfo();
        }
        animationInfo.enterAnim = enter;
        animationInfo.exitAnim = exit;
        animationInfo.popEnterAnim = popEnter;
        animationInfo.popExitAnim = popExit;
    }
}

/*
 * Shows the launcher screen. It creates its view model lazily, inflates the layout and binds four
 * child views. It then observes the model's config LiveData and launches a coroutine in the
 * fragment's lifecycle scope. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class LauncherFragment
    extends BaseFragment {
    public FragmentLauncherBinding binding;
    public final ViewModelLazy viewModel;

    public LauncherFragment() {
        super();
        // ViewModelLazy gets the store, factory and extras producers as FragmentLambda kinds 0, 1
        // and 2. The model is created only on the first getValue, which happens in onCreateView.
        KClass modelClass = JvmClassMappingKt.getKotlinClass(LaunchModel.class);
        FragmentLambda storeProducer = new FragmentLambda(this, 0);
        FragmentLambda factoryProducer = new FragmentLambda(this, 1);
        FragmentLambda extrasProducer = new FragmentLambda(this, 2);
        this.viewModel = new ViewModelLazy(modelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.jupitermedia.TvBoxIndependent.R.layout.fragment_launcher, null, false);

        // Each lookup leaves its resource id in id, so if a view is missing, the failure message
        // names the first one not found. The views are checked in the order fore_img,
        // fragmentContainerView, message, progress_tvw.
        int id = com.jupitermedia.TvBoxIndependent.R.id.fore_img;
        ImageView backImage = (ImageView) view.findViewById(id);
        if (backImage != null) {
            id = com.jupitermedia.TvBoxIndependent.R.id.fragmentContainerView;
            FragmentContainerView container1 = (FragmentContainerView) view.findViewById(id);
            if (container1 != null) {
                id = com.zalmemex.engine.R.id.message;
                TextView message = (TextView) view.findViewById(id);
                if (message != null) {
                    id = com.jupitermedia.TvBoxIndependent.R.id.progress_tvw;
                    TextView progressMsg = (TextView) view.findViewById(id);
                    if (progressMsg != null) {
                        binding = new FragmentLauncherBinding((ConstraintLayout) view, backImage, message, progressMsg, 4);
                        LiveData observable = ((LaunchModel) this.viewModel.getValue()).getConfigFlow();
                        // Observing with the view lifecycle owner ties the observation to this
                        // view, so it is removed when the view is destroyed.
                        LifecycleOwner owner = getViewLifecycleOwner();
                        ResultHandler handler = new ResultHandler(4, this);
                        observable.observe(owner, new TypedWrapper(0, handler));
                        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ResumableLambda(this, null, 9), 3);
                        FragmentLauncherBinding binding = this.binding;
                        ConstraintLayout cl = (ConstraintLayout) binding.root;
                        return cl;
                    }
                }
            }
        }
        // A missing view sends its resource name to FailureLog.fail. If that call returns, null is
        // returned as the view.
        FailureLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding releases the destroyed views. Code that reads binding after this sees
        // null.
        this.binding = null;
    }
}

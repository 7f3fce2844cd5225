package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plays URIs in a platform VideoView held by the binding.
 */
public final class NativePlayerFragment extends PlayUriFragment {
    public FragmentLauncherBinding binding;

    @Override
    public final void onResume() {
        Log.d("NativePlayer", "------- PlayerFragment onResume -------");
        super.onResume();
    }



    @Override
    public final ConstraintLayout getControllerView() {
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        // getClass() acts as a null check and throws NullPointerException if this runs before
        // createContentView set the binding.
        fragmentLauncherBinding.getClass();
        // The controller and touch views are the same root layout.
        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentLauncherBinding.root;
        constraintLayout.getClass();
        return constraintLayout;
    }

    @Override
    public final ConstraintLayout getTouchView() {
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentLauncherBinding.root;
        constraintLayout.getClass();
        return constraintLayout;
    }

    @Override
    public final TextView getInfoView() {
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        // The label field is cast to a TextView.
        TextView textView = (TextView) fragmentLauncherBinding.label;
        return textView;
    }

    @Override
    public final void playUri(Uri uri) {
        Log.d("NativePlayer", "native play uri: " + uri);
        String tag = HeartInfoReporter.LOG_NAME;
        // Every play request is reported with its URI.
        HeartInfoReporter.upload("PLAYING URI", "native play uri: " + uri, false);
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        VideoView videoView = (VideoView) fragmentLauncherBinding.content;
        videoView.setVideoURI(uri);
    }

    @Override
    public final void resetPlayer() {
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        ((VideoView) fragmentLauncherBinding.content).stopPlayback();
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Log.d("NativePlayer", "------- PlayerFragment Start -------");
        FragmentLauncherBinding fragmentLauncherBinding = FragmentLauncherBinding.inflate(layoutInflater);
        // The binding must be set before the listeners are attached, because they receive this
        // fragment.
        this.binding = fragmentLauncherBinding;
        ((VideoView) fragmentLauncherBinding.content).setVisibility(0);
        this.binding.getClass();
        VideoView videoView = (VideoView) this.binding.content;
        // The prepared listener also receives the VideoView it watches.
        videoView.setOnPreparedListener(new NativePlayerPreparer(this, videoView));
        videoView.setOnErrorListener(new PlayerErrorListener(this));
        videoView.setOnInfoListener(new PlayerInfoListener(this));
        FragmentLauncherBinding binding = this.binding;
        binding.getClass();
        ConstraintLayout rootView = (ConstraintLayout) binding.root;
        rootView.getClass();
        return rootView;
    }


}

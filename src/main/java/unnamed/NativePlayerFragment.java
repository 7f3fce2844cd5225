/*
 * Plays URIs in an Android VideoView inside a player fragment. onCreateView inflates
 * FragmentPlayerBinding, makes the video view visible and attaches the prepared, error and info
 * listeners. Every other method reads views from that binding, so onCreateView must run first. The
 * controller and touch views are both the binding's root layout. playUri logs and reports the URI
 * before passing it to the video view, and resetPlayer stops playback.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NativePlayerFragment extends PlayUriFragment {
    public FragmentPlayerBinding binding;

    @Override
    public final void onResume() {
        Log.d("NativePlayer", "------- PlayerFragment onResume -------");
        super.onResume();
    }



    @Override
    public final ConstraintLayout getControllerView() {
        FragmentPlayerBinding fragmentLauncherBinding = this.binding;
        // getClass() acts as a null check and throws NullPointerException if this runs before
        // onCreateView set the binding.
        fragmentLauncherBinding.getClass();
        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentLauncherBinding.root;
        constraintLayout.getClass();
        return constraintLayout;
    }

    @Override
    public final ConstraintLayout getTouchView() {
        FragmentPlayerBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentLauncherBinding.root;
        constraintLayout.getClass();
        return constraintLayout;
    }

    @Override
    public final TextView getStatusView() {
        // Unlike the other getters this has no explicit check, but reading the field still throws
        // NullPointerException when binding is null.
        return (TextView) this.binding.statusTextView;
    }

    @Override
    public final TextView getTitleView() {
        FragmentPlayerBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        TextView textView = (TextView) fragmentLauncherBinding.label;
        return textView;
    }

    @Override
    public final void playUri(Uri uri) {
        Log.d("NativePlayer", "native play uri: " + uri);
        HeartInfoReporter.upload("PLAYING URI", "native play uri: " + uri, false);
        FragmentPlayerBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        VideoView videoView = (VideoView) fragmentLauncherBinding.videoView;
        // setVideoURI starts opening the stream, and the listeners attached in onCreateView
        // receive its prepared, error and info callbacks.
        videoView.setVideoURI(uri);
    }

    @Override
    public final void resetPlayer() {
        FragmentPlayerBinding fragmentLauncherBinding = this.binding;
        fragmentLauncherBinding.getClass();
        ((VideoView) fragmentLauncherBinding.videoView).stopPlayback();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Log.d("NativePlayer", "------- PlayerFragment Start -------");
        // The binding is stored first because the getters and all later calls reach views through
        // this.binding.
        FragmentPlayerBinding fragmentLauncherBinding = FragmentPlayerBinding.inflate(layoutInflater);
        this.binding = fragmentLauncherBinding;
        ((VideoView) fragmentLauncherBinding.videoView).setVisibility(View.VISIBLE);
        this.binding.getClass();
        VideoView videoView = (VideoView) this.binding.videoView;
        videoView.setOnPreparedListener(new NativePlayerPreparer(this, videoView));
        videoView.setOnErrorListener(new PlayerErrorListener(this));
        videoView.setOnInfoListener(new PlayerInfoListener(this));
        FragmentPlayerBinding binding = this.binding;
        binding.getClass();
        // The root layout becomes the fragment's view, the same layout that getControllerView and
        // getTouchView return.
        ConstraintLayout rootView = (ConstraintLayout) binding.root;
        rootView.getClass();
        return rootView;
    }

    /** Shows the playing channel's name on the title view. */
    public final void updateState() {
        PlayingState state = getProgramViewModel().config;
        // A null config clears the title.
        getTitleView().setText(state != null ? state.channelName : null);
    }


}

/*
 * Plays URIs with LibVLC inside a fragment. onCreateView inflates the shared player layout, hides
 * its other two player views, builds a LibVLC instance and MediaPlayer, and observes the view
 * model's taskQueue. playUri releases any prior media, adds a full-size SurfaceView on first use,
 * reattaches VLC output to it, then starts playback either directly or from a coroutine.
 * onDestroyView releases the player and its LibVLC and clears both references, so the
 * binding-based getters work only between onCreateView and onDestroyView.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

public final class VlcPlayerFragment extends PlayUriFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; the view getters dereference it
     * without a check.
     */
    public FragmentPlayerBinding binding;
    /**
     * Every method null-checks this field, so after onDestroyView the player operations do
     * nothing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created by the first playUri call and reused by later calls.
     */
    public SurfaceView surfaceView;
    public final ViewModelLazy viewModelDelegate;

    public VlcPlayerFragment() {
        // The view model comes from this fragment's own ViewModelStore, so it is scoped to the
        // fragment, not the activity.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // The LibVLC reference is taken before the player is released, and the player built on
            // it is released first.
            ILibVLC libVLC = player.getLibVLC();
            player.release();
            libVLC.release();
        }
        this.mediaPlayer = null;
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = FragmentPlayerBinding.inflate(inflater);
        // Both views are hidden because VLC renders into a SurfaceView added later by playUri.
        this.binding.videoView.setVisibility(View.GONE);
        this.binding.playerView.setVisibility(View.GONE);
        ArrayList options = new ArrayList<>();
        // "-vvv" turns on VLC's most verbose logging.
        options.add("-vvv");
        LibVLC libVLC = new LibVLC(requireContext(), options);
        MediaPlayer player = new MediaPlayer(libVLC);
        // Player events are only logged.
        player.setEventListener(event -> Log.d("VLCPlayerFragment", "player event: " + event.type));
        this.mediaPlayer = player;
        LiveData playState = ((PlayerViewModel) this.viewModelDelegate.getValue()).taskQueue;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ResultHandler resultHandler = new ResultHandler(16, this);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        playState.observe(lifecycleOwner, new TypedWrapper(6, resultHandler));
        return this.binding.root;
    }

    @Override
    public void resetPlayer() {
        // Stops playback and releases the current media but keeps the player for reuse; any
        // exception is reported and logged, never rethrown.
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.stop();
            }
            MediaPlayer currentPlayer = this.mediaPlayer;
            if (currentPlayer != null) {
                IMedia media = currentPlayer.getMedia();
                if (media != null) {
                    ((Media) media).release();
                }
            }
        } catch (Exception e) {
            HeartInfoReporter.reportError(e);
            Log.w("VLCPlayerFragment", e.getMessage(), e);
        }
    }

    @Override
    public TextView getStatusView() {
        return this.binding.statusTextView;
    }

    @Override
    public TextView getTitleView() {
        return this.binding.label;
    }

    @Override
    public ConstraintLayout getControllerView() {
        return this.binding.root;
    }

    @Override
    public ConstraintLayout getTouchView() {
        return this.binding.root;
    }

    @Override
    public void playUri(Uri uri) {
        // Media still held by the player is released before the new Uri is set up, the same
        // step resetPlayer takes.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            IMedia currentMedia = player.getMedia();
            if (currentMedia != null) {
                ((Media) currentMedia).release();
            }
        }
        Log.d("VLCPlayerFragment", "playVideoURI: " + uri);
        // Runs only on the first call; later calls reuse the stored surface.
        if (this.surfaceView == null) {
            SurfaceView surfaceView = new SurfaceView(requireContext());
            // The surface fills the root.
            surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.binding.root.addView(surfaceView);
            int width = this.binding.root.getWidth();
            Log.d("VLCPlayerFragment", "root width: " + width + ", root height: " + this.binding.root.getHeight());
            MediaPlayer currentPlayer = this.mediaPlayer;
            if (currentPlayer != null) {
                View rootView = surfaceView.getRootView();
                // The VLC window size is taken from the window's root view, not from binding.root.
                currentPlayer.getVLCVout().setWindowSize(rootView.getWidth(), rootView.getHeight());
            }
            surfaceView.getHolder().addCallback(new SurfaceStateCallback());
            this.surfaceView = surfaceView;
        }
        MediaPlayer attachedPlayer = this.mediaPlayer;
        if (attachedPlayer != null) {
            IVLCVout vout = attachedPlayer.getVLCVout();
            // Views are detached first so the surface is set on unattached output, then
            // reattached.
            vout.detachViews();
            if (this.surfaceView == null) {
                FailureLog.fail("view is null");
                return;
            }
            vout.setVideoView(this.surfaceView);
            vout.attachViews();
        }
        // With no player, nothing starts.
        if (this.mediaPlayer == null) {
            return;
        }
        // A URI whose port equals HlsProxyLauncher.httpsPort is handed to a coroutine on the
        // default dispatcher in the fragment's lifecycle scope; any other port plays right away on
        // the calling thread.
        if (uri.getPort() == HlsProxyLauncher.httpsPort) {
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), null, new CoroutineBlock(this, uri, null, 26, false), 2);
        } else {
            playMedia(uri);
            Log.d("VLCPlayerFragment", "start vlc playing");
        }
    }

    /**
     * Returns quietly when there is no player. On any exception the partly built media is
     * released, and the error is reported and logged, not rethrown.
     */
    public final void playMedia(Uri uri) {
        // Declared outside the try so the catch block can release a media object that was built
        // but never played.
        Media media = null;
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player == null) {
                return;
            }
            media = new Media(player.getLibVLC(), uri);
            media.setEventListener(event -> Log.d("VLCPlayerFragment", "media event: " + event.type));
            // The media is attached to the player before play is called.
            player.setMedia(media);
            player.play();
        } catch (Exception e) {
            if (media != null) {
                media.release();
            }
            HeartInfoReporter.reportError(e);
            Log.e("VLCPlayerFragment", e.getMessage(), e);
        }
    }
}

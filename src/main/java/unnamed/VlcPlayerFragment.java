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
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.videolan.libvlc.AWindow;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * Plays a Uri through LibVLC on a SurfaceView added to the root at runtime. The player exists only
 * between onCreateView and onDestroyView.
 */
public final class VlcPlayerFragment extends PlayUriFragment {
    public FragmentLauncherBinding binding;
    public MediaPlayer mediaPlayer;
    public SurfaceView surfaceView;
    public final ViewModelLazy viewModelDelegate;

    public VlcPlayerFragment() {
        IndexedFunction ownerProducer = new IndexedFunction(7, this);
        LazyValue owner = LazyValues.create(new IndexedFunction(8, ownerProducer));
        KotlinClassRef viewModelClass = Reflection.kotlinClass(PlayerViewModel.class);
        LazyIndexedFunction storeProducer = new LazyIndexedFunction(owner, 10);
        LazyIndexedFunction extrasProducer = new LazyIndexedFunction(owner, 11);
        FactoryFunction factoryProducer = new FactoryFunction(this, owner, 5);
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public void onDestroyView() {
        this.called = true;
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.c();
        }
        // Fields are cleared after release so that playUri, playMedia and resetPlayer find no
        // player and skip it. The binding getters below dereference binding and must only run
        // while the view exists.
        this.mediaPlayer = null;
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FragmentLauncherBinding launcherBinding = FragmentLauncherBinding.inflate(inflater);
        this.binding = launcherBinding;
        ((VideoView) launcherBinding.videoView).setVisibility(8);
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        ((PlayerView) fragmentLauncherBinding.playerView).setVisibility(8);
        ArrayList options = new ArrayList<>();
        // -vvv asks LibVLC for its most verbose logging.
        options.add("-vvv");
        LibVLC libVLC = new LibVLC(requireContext(), options);
        MediaPlayer player = new MediaPlayer(libVLC);
        player.o(new BillingLog(26));
        this.mediaPlayer = player;
        MediatorLiveData playState = ((PlayerViewModel) this.viewModelDelegate.getValue()).playState;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ResultHandler resultHandler = new ResultHandler(16, this);
        // The observer is tied to the view lifecycle, so it stops delivering once the view is
        // destroyed.
        playState.observe(lifecycleOwner, new TypedWrapper(6, resultHandler));
        FragmentLauncherBinding fragmentLauncherBinding2 = this.binding;
        return (ConstraintLayout) fragmentLauncherBinding2.root;
    }

    @Override
    public void resetPlayer() {
        // Any exception is reported and logged here and never reaches the caller.
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.r();
            }
            MediaPlayer currentPlayer = this.mediaPlayer;
            if (currentPlayer != null) {
                IMedia media = currentPlayer.k();
                if (media != null) {
                    ((Media) media).c();
                }
            }
        } catch (Exception e) {
            String tag = HeartInfoReporter.TAG;
            HeartInfoReporter.reportError(e);
            Log.w("VLCPlayerFragment", e.getMessage(), e);
        }
    }

    @Override
    public TextView getStatusView() {
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        return (TextView) fragmentLauncherBinding.statusTextView;
    }

    @Override
    public ConstraintLayout getVideoContainer() {
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        return (ConstraintLayout) fragmentLauncherBinding.root;
    }

    @Override
    public ConstraintLayout getTouchView() {
        FragmentLauncherBinding fragmentLauncherBinding = this.binding;
        return (ConstraintLayout) fragmentLauncherBinding.root;
    }

    @Override
    public void playUri(Uri uri) {
        // Media still held by the player is passed to c() before the new Uri is set up, the same
        // step resetPlayer takes.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            IMedia currentMedia = player.k();
            if (currentMedia != null) {
                ((Media) currentMedia).c();
            }
        }
        Log.d("VLCPlayerFragment", "playVideoURI: " + uri);
        // The surface view is created on the first call only and reused afterwards.
        if (this.surfaceView == null) {
            SurfaceView surfaceView = new SurfaceView(requireContext());
            // -1 is MATCH_PARENT in both directions, so the surface fills the root.
            surfaceView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            FragmentLauncherBinding fragmentLauncherBinding = this.binding;
            ((ConstraintLayout) fragmentLauncherBinding.root).addView(surfaceView);
            FragmentLauncherBinding fragmentLauncherBinding2 = this.binding;
            int width = ((ConstraintLayout) fragmentLauncherBinding2.root).getWidth();
            FragmentLauncherBinding fragmentLauncherBinding3 = this.binding;
            Log.d("VLCPlayerFragment", "root width: " + width + ", root height: " + ((ConstraintLayout) fragmentLauncherBinding3.root).getHeight());
            MediaPlayer currentPlayer = this.mediaPlayer;
            if (currentPlayer != null) {
                AWindow window = currentPlayer.m;
                if (window != null) {
                    View rootView = surfaceView.getRootView();
                    rootView.getWidth();
                    rootView.getHeight();
                    synchronized (window.h) {
                    }
                }
            }
            surfaceView.getHolder().addCallback(new SurfaceStateCallback());
            this.surfaceView = surfaceView;
        }
        MediaPlayer attachedPlayer = this.mediaPlayer;
        if (attachedPlayer != null) {
            AWindow window = attachedPlayer.m;
            if (window != null) {
                window.d();
                SurfaceView videoSurface = this.surfaceView;
                Surface[] surfaces = window.f;
                ViewModelLazy[] surfaceHelpers = window.a;
                AtomicInteger surfacesState = window.c;
                // Attaching requires the window's state counter to be 0. Otherwise this throws
                // IllegalStateException and lists slot 0 (video) and slot 1 (subtitles).
                if (surfacesState.get() != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Can't set view when already attached. Current state: ");
                    sb.append(surfacesState.get());
                    sb.append(", mSurfaces[ID_VIDEO]: ");
                    sb.append(surfaceHelpers[0]);
                    sb.append(" / ");
                    sb.append(surfaces[0]);
                    sb.append(", mSurfaces[ID_SUBTITLES]: ");
                    sb.append(surfaceHelpers[1]);
                    sb.append(" / ");
                    sb.append(surfaces[1]);
                    throw new IllegalStateException(sb.toString());
                }
                if (videoSurface == null) {
                    BillingLog.log("view is null");
                    return;
                }
                // Any earlier helper in slot 0 is detached and its holder callback removed before
                // the replacement is stored. This keeps the old surface from still receiving
                // callbacks.
                ViewModelLazy surfaceHelper = surfaceHelpers[0];
                if (surfaceHelper != null) {
                    surfaceHelper.view = null;
                    AWindow.a((AWindow) surfaceHelper.window, null);
                    SurfaceHolder surfaceHolder = (SurfaceHolder) surfaceHelper.surfaceHolder;
                    if (surfaceHolder != null) {
                        surfaceHolder.removeCallback((HolderCallback) surfaceHelper.surfaceCallback);
                    }
                }
                surfaceHelpers[0] = new ViewModelLazy(window, videoSurface);
                window.c();
            }
        }
        // Without a player, for example after onDestroyView, nothing is started.
        if (this.mediaPlayer == null) {
            return;
        }
        // Uris on HlsProxyLauncher.httpsPort start through a coroutine in this fragment's
        // lifecycle scope. All other Uris play at once on the calling thread.
        if (uri.getPort() == HlsProxyLauncher.httpsPort) {
            LifecycleScope scope = LifecycleScopes.scopeOf(this);
            DispatcherRef defaultDispatcher = DispatcherDefaults.defaultDispatcher;
            CoroutineLaunchers.launch(scope, Dispatchers.launchDispatcher, null, new CoroutineBlock(this, uri, null, 26, false), 2);
        } else {
            playMedia(uri);
            Log.d("VLCPlayerFragment", "start vlc playing");
        }
    }

    /**
     * Returns quietly when there is no player. On any exception the partly built media is passed
     * to c(), and the error is reported and logged, not rethrown.
     */
    public final void playMedia(Uri uri) {
        Media media = null;
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player == null) {
                return;
            }
            media = new Media(player.j(), uri);
            // The listener is attached before the media is handed to the player, so it is in place
            // for the first event.
            media.f(new ObjectListenerHolder(media));
            player.p(media);
            player.l();
        } catch (Exception e) {
            if (media != null) {
                media.c();
            }
            String tag = HeartInfoReporter.TAG;
            HeartInfoReporter.reportError(e);
            Log.e("VLCPlayerFragment", e.getMessage(), e);
        }
    }
}

/*
 * Inflates the player layout without a parent and gathers its root, a VideoView, a PlayerView and
 * two text views into one binding. Both video surfaces sit in the same layout, and the constructor
 * only stores what inflate finds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.jupitermedia.TvBoxIndependent.R;

/** The views of fragment_player, shared by the VLC and the native player fragments. */
public final class FragmentPlayerBinding {
    public final ConstraintLayout root;
    public final VideoView videoView;
    public final PlayerView playerView;
    public final TextView label;
    public final TextView statusTextView;

    public FragmentPlayerBinding(ConstraintLayout root, VideoView videoView, PlayerView playerView, TextView label, TextView statusTextView) {
        this.root = root;
        this.videoView = videoView;
        this.playerView = playerView;
        this.label = label;
        this.statusTextView = statusTextView;
    }

    public static FragmentPlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and its own
        // layout parameters are dropped for lack of a parent.
        View view = inflater.inflate(R.layout.fragment_player, null, false);
        // A root that is not a ConstraintLayout throws ClassCastException, while an id missing
        // from the layout leaves that field null.
        return new FragmentPlayerBinding((ConstraintLayout) view, (VideoView) view.findViewById(R.id.video_view),
                (PlayerView) view.findViewById(R.id.player_view), (TextView) view.findViewById(R.id.label),
                (TextView) view.findViewById(R.id.status_tvw));
    }
}

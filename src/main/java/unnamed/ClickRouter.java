package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionView;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Map;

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
                SelectorFragment fragment = (SelectorFragment) obj;
                int i2 = fragment.selectorMode;
                if (i2 == 2) {
                    fragment.setSelectorMode(1);
                } else if (i2 == 1) {
                    fragment.setSelectorMode(2);
                }
                fragment.updateSelector(fragment.selectorView);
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
                TrackSelectionView trackSelectionView = (TrackSelectionView) obj;
                Map hashMap = trackSelectionView.getOverrides();
                if (view == trackSelectionView.i) {
                    trackSelectionView.r = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.j) {
                    trackSelectionView.r = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.r = false;
                    Object tag = view.getTag();
                    tag.getClass();
                    TrackTag trackTag = (TrackTag) tag;
                    Tracks.Group groupInfo = trackTag.group;
                    TrackGroup trackGroup = groupInfo.getMediaTrackGroup();
                    int i3 = trackTag.trackIndex;
                    TrackSelectionOverride override = (TrackSelectionOverride) hashMap.get(trackGroup);
                    if (override == null) {
                        if (!trackSelectionView.o && !hashMap.isEmpty()) {
                            hashMap.clear();
                        }
                        hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(i3)));
                    } else {
                        ArrayList arrayList = new ArrayList(override.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        boolean z = true;
                        if (!trackSelectionView.n || !groupInfo.isAdaptiveSupported()) {
                            z = false;
                        }
                        boolean z2 = z || (trackSelectionView.o && trackSelectionView.l.size() > 1);
                        if (isChecked && z2) {
                            arrayList.remove(Integer.valueOf(i3));
                            if (arrayList.isEmpty()) {
                                hashMap.remove(trackGroup);
                            } else {
                                hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, arrayList));
                            }
                        } else if (!isChecked) {
                            if (z) {
                                arrayList.add(Integer.valueOf(i3));
                                hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, arrayList));
                            } else {
                                hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(i3)));
                            }
                        }
                    }
                }
                trackSelectionView.a();
                return;
        }
    }

}

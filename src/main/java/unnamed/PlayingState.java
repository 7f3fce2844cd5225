/*
 * Holds which channel is playing and where playback stands in its resource lists. getCurrentName
 * takes the current resource from the primary list, or from the backward list while the backward
 * offset is positive, and getKey joins it with the assort name, the channel name and the offset.
 * savePlaying stores the two names in shared preferences and in AppContext, copy produces a state
 * with fresh lists, and equals, hashCode and toString cover the fields.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayingState {
    public final String channelId;
    public final String name;
    public final String assortName;
    public final String channelName;
    public final List<MixResourceItem> primaryResources;
    public final List<String> backwardResources;
    public final int maxBackward;
    public int primaryIndex;
    public int backwardIndex;
    public int backwardOffset;
    /**
     * The constructor does not set it and copy does not carry it, but equals and hashCode include
     * it.
     */
    public Uri uri;

    // Bits 0x80, 0x100 and 0x200 of defaultsMask reset primaryIndex, backwardIndex and backwardOffset to 0
    public PlayingState(String channelId, String name, String assortName, String channelName,
            List primaryResources, List backwardResources, int maxBackward,
            int primaryIndex, int backwardIndex, int backwardOffset, int defaultsMask) {
        // These calls throw NullPointerException on a null argument, so the first five values are
        // never null; backwardResources may be null.
        channelId.getClass();
        name.getClass();
        assortName.getClass();
        channelName.getClass();
        primaryResources.getClass();
        this.channelId = channelId;
        this.name = name;
        this.assortName = assortName;
        this.channelName = channelName;
        this.primaryResources = primaryResources;
        this.backwardResources = backwardResources;
        this.maxBackward = maxBackward;
        // Example: a mask of 0x180 zeroes primaryIndex and backwardIndex but keeps backwardOffset.
        this.primaryIndex = (defaultsMask & 0x80) != 0 ? 0 : primaryIndex;
        this.backwardIndex = (defaultsMask & 0x100) != 0 ? 0 : backwardIndex;
        this.backwardOffset = (defaultsMask & 0x200) != 0 ? 0 : backwardOffset;
        this.uri = null;
    }

    public final PlayingState copy() {
        List list;
        // Each MixResourceItem is rebuilt from only its id and name, so the copy does not share
        // items with this state.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.primaryResources, 10));
        for (MixResourceItem mixResourceItem : (Iterable<MixResourceItem>) this.primaryResources) {
            String str = mixResourceItem.resourceId;
            String str2 = mixResourceItem.resourceName;
            MixResourceItem mixResourceItem2 = new MixResourceItem();
            mixResourceItem2.resourceId = str;
            mixResourceItem2.resourceName = str2;
            arrayList.add(mixResourceItem2);
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        arrayList2.addAll(arrayList);
        // The backward strings go into a new list, and a null list stays null.
        List list2 = this.backwardResources;
        if (list2 != null) {
            list = new ArrayList(list2.size());
            list.addAll(list2);
        } else {
            list = null;
        }
        String str3 = this.channelId;
        int i = this.backwardIndex;
        int i2 = this.backwardOffset;
        String str4 = this.assortName;
        String str5 = this.channelName;
        int i3 = this.maxBackward;
        int i4 = this.primaryIndex;
        // Mask 1024 sets none of 0x80, 0x100 or 0x200, so all three positions carry over; uri is
        // left null in the copy.
        return new PlayingState(str3, this.name, str4, str5, arrayList2, list, i3, i4, i, i2, 1024);
    }

    public final String getKey() {
        String currentName = getCurrentName();
        String str = this.assortName;
        int backwardOffset = this.backwardOffset;
        // For assort "a", channel "b", current name "x" and offset 0, the key is "a/b:x:0".
        return str + '/' + this.channelName + ":" + currentName + ":" + backwardOffset;
    }

    public final String getCurrentName() {
        List list = this.primaryResources;
        int backwardOffset = this.backwardOffset;
        // A positive offset selects backwardResources at backwardIndex, and a null list or a null
        // entry falls back to the primary item's resourceId; each index must lie within its list,
        // or List.get throws.
        if (backwardOffset > 0) {
            List list2 = this.backwardResources;
            String str = null;
            if (list2 != null) {
                str = (String) list2.get(this.backwardIndex);
            }
            if (str == null) {
                return ((MixResourceItem) list.get(this.primaryIndex)).resourceId;
            }
            return str;
        }
        return ((MixResourceItem) list.get(this.primaryIndex)).resourceId;
    }

    public final void savePlaying() {
        Application application = AppContext.application;
        String[] names = {this.assortName, this.channelName};
        String assort = names[0];
        String channel = names[1];
        // When both names are non-null they are written under playing.assortName and
        // playing.channelName; otherwise both keys are removed. apply() saves in the background,
        // and each step stops quietly on a null preferences object or editor.
        if (assort != null && channel != null) {
            SharedPreferences preferences = NetworkUtils.getPreferences(AppContext.getContext());
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putString("playing.assortName", assort);
                    if (editor1 != null) {
                        SharedPreferences.Editor editor2 = editor1.putString("playing.channelName", channel);
                        if (editor2 != null) {
                            editor2.apply();
                        }
                    }
                }
            }
        } else {
            SharedPreferences preferences = NetworkUtils.getPreferences(AppContext.getContext());
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.remove("playing.assortName");
                    if (editor1 != null) {
                        SharedPreferences.Editor editor2 = editor1.remove("playing.channelName");
                        if (editor2 != null) {
                            editor2.apply();
                        }
                    }
                }
            }
        }
        // The same two-element array is published whether or not preferences were available.
        AppContext.playingChannel = names;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayingState)) {
            return false;
        }
        PlayingState playingState = (PlayingState) obj;
        // Every field takes part, uri included, which is the same set hashCode combines.
        if (Intrinsics.areEqual(this.channelId, playingState.channelId) && Intrinsics.areEqual(this.name, playingState.name) && Intrinsics.areEqual(this.assortName, playingState.assortName) && Intrinsics.areEqual(this.channelName, playingState.channelName) && Intrinsics.areEqual(this.primaryResources, playingState.primaryResources) && Intrinsics.areEqual(this.backwardResources, playingState.backwardResources) && this.maxBackward == playingState.maxBackward && this.primaryIndex == playingState.primaryIndex && this.backwardIndex == playingState.backwardIndex && this.backwardOffset == playingState.backwardOffset && Intrinsics.areEqual(this.uri, playingState.uri)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.primaryResources.hashCode() + FragmentUtils.combineHash(FragmentUtils.combineHash(FragmentUtils.combineHash(this.channelId.hashCode() * 31, 31, this.name), 31, this.assortName), 31, this.channelName)) * 31;
        List list = this.backwardResources;
        int hashCode2 = 0;
        if (list != null) {
            hashCode2 = list.hashCode();
        }
        // Each field is folded in by multiplying by 31, and a null backwardResources or uri adds
        // 0.
        int result = (((((hashCode + hashCode2) * 31 + this.maxBackward) * 31 + this.primaryIndex) * 31 + this.backwardIndex) * 31 + this.backwardOffset) * 31;
        Uri uri = this.uri;
        if (uri != null) {
            result += uri.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        // The JSON keys differ from the field names: primaryResources goes under noBackwardRes,
        // the indices under noBackwardResIndNo and hasBackwardResIndNo, and the offset under
        // backward. name, channelName and uri are left out, and a null backward list is written as
        // JSON null.
        JsonObject jsonBuilder = new JsonObject();
        jsonBuilder.addProperty("channelID", this.channelId);
        jsonBuilder.addProperty("assortName", this.assortName);
        jsonBuilder.add("noBackwardRes", new Gson().toJsonTree(this.primaryResources));
        List list = this.backwardResources;
        jsonBuilder.add("hasBackwardRes", list != null ? new Gson().toJsonTree(list) : JsonNull.INSTANCE);
        jsonBuilder.addProperty("maxOfBackward", this.maxBackward);
        jsonBuilder.addProperty("noBackwardResIndNo", this.primaryIndex);
        jsonBuilder.addProperty("hasBackwardResIndNo", this.backwardIndex);
        jsonBuilder.addProperty("backward", this.backwardOffset);
        return jsonBuilder.toString();
    }
}

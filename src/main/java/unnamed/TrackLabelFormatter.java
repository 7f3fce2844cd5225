/*
 * Adapts one delegate object to many callback and helper roles: each constructor records a numeric
 * mode and stores one delegate in target, and most instance methods cast target to the type they
 * need, so a method only works on an instance built by the matching constructor. The
 * Resources-backed form turns media Format fields into readable track labels and descriptions
 * through joinNonEmpty and getRoleDescription. Other forms wrap or build ContentInfo, forward menu
 * and hover callbacks, fill a row of status icons, pass window insets to CoordinatorLayout
 * children, look up ViewModels and handle a service binding result.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.zalmemex.engine.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class TrackLabelFormatter
        implements SelectionListener, MenuPresenterCallback, MenuHoverListener, BaseGmsClient.ConnectionProgressReportCallbacks,
        OnApplyWindowInsetsListener, ContentInfoBuilder, ContentInfoSource, PageStateListener, ScrollStateListener,
        InstanceProvider {
    /**
     * Delegate chosen by the constructor; its runtime type must match what a called method casts
     * it to, or that method throws ClassCastException.
     */
    public final Object target;
    /**
     * Numeric tag set by every constructor; toString prints the ContentInfoCompat form only for
     * 22, and the int-only constructor uses it to pick the delegate.
     */
    public int mode;

    /**
     * Fallback for the default branch of the int-only constructor when the descriptor-based
     * factory cannot be loaded.
     */
    public static final BasicInfoFactory DEFAULT_FACTORY = new BasicInfoFactory(1);
    public static final MediaCodecHelper SHARED_POOL = new MediaCodecHelper();
    /**
     * Second link of the chain built for mode 2, after ChainElements.DEFAULT; the one static
     * instance is shared by every such chain.
     */
    public static final FallbackElement SHARED_QUEUE = new FallbackElement();

    /**
     * Stores the given pair as is, with no check that mode and target fit together.
     */
    public TrackLabelFormatter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 22 wraps a finished ContentInfo; getClass() makes a null argument fail here with
     * NullPointerException instead of later in an accessor.
     */
    public TrackLabelFormatter(ContentInfo info) {
        this.mode=22;
        info.getClass();
        this.target = (ContentInfo) info;
    }

    /**
     * Mode 21 holds a ContentInfo.Builder, which setFlags, setExtras, setLinkUri and build then
     * drive.
     */
    public TrackLabelFormatter(ClipData clipData, int source) {
        this.mode=21;
        this.target = ContentInfoApi.newBuilder(clipData, source);
    }

    /**
     * Logs, then removes the fragment tagged WxSubscribeFragment, the tag showWxSubscribeFragment
     * adds it under; when nothing carries that tag it does nothing more.
     */
    public static void dismissWxSubscribeFragment(FragmentActivity gatewayActivity) {
        Log.d("AutoFragmentManager","==> ....... dismiss .......");
        final String dialogFragment = "WxSubscribeFragment";
        final FragmentManager host = gatewayActivity.getSupportFragmentManager();
        final Fragment frag = host.findFragmentByTag(dialogFragment);
        if (null==frag) return;

        // commitNow runs the removal at once; it refuses a transaction added to the back stack.
        host.beginTransaction().remove(frag).commitNow();
    }
    /**
     * Folds the items left to right, skipping empty ones: the first non-empty item stands alone
     * and each later one is merged through the exo_item_list format string as (joined, item).
     * Example: ("", "French", "Commentary") gives "French", then getString(exo_item_list,
     * "French", "Commentary"). Items must be non-null, and target is read as Resources only once a
     * second non-empty item appears.
     */
    public String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            if (!item.isEmpty()) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    joined = ((Resources)target).getString(com.jupitermedia.TvBoxIndependent.R.string.exo_item_list, joined, item);
                }
            }
        }
        return joined;
    }

    @Override
    public int getFlags2() {
        // Mode 22 accessor, like getClip2, getSource2 and getContentInfo, reading straight from
        // the wrapped ContentInfo.
        return ((ContentInfo)target).getFlags();
    }

    public boolean performCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)target;
    }

    @Override
    public void onFlagsChanged(int i) {
        //This function is empty
    }

    @Override
    public void setScale(int i, float f) {
        //This function is empty
    }

    /**
     * A change on a submenu first closes the whole menu tree from its root; then the holder's
     * callback, if one is set, receives the same arguments.
     */
    @Override
    public void onSelectionChanged(MenuBuilderRef menuBuilderRef, boolean z) {
        if (menuBuilderRef instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menuBuilderRef).parent.getRootMenu().close(false);
        }
        SelectionListener selectionListener = ((ActionMenuViewHolder) target).callback;
        if (null!=selectionListener)selectionListener.onSelectionChanged(menuBuilderRef, z);
    }

    @Override
    public void onSourceChanged(int i) {
        //This function is empty
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo)target).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo)target).getSource();
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoApi.setFlags((ContentInfo.Builder) target,i);
    }

    @Override
    public ContentInfoHolder build() {
        return new ContentInfoHolder(new TrackLabelFormatter(((ContentInfo.Builder) target).build()));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public boolean canSelect(MenuBuilderRef menuBuilderRef) {
        // Returns false for the holder's own root menu; any other menu is handled as a
        // SubMenuBuilder whose item must be non-null, and the answer comes from the holder's
        // callback, or false when there is none.
        ActionMenuViewHolder holder = (ActionMenuViewHolder) this.target;
        if (menuBuilderRef!=holder.menu) {
            ((SubMenuBuilder)menuBuilderRef).item.getClass();
            SelectionListener listener = holder.callback;
            if (null!=listener) return listener.canSelect(menuBuilderRef);
        }
        return false;
    }

    public AccessibilityNodeInfoCompat getItemViewAt(int i) {
        return null;
    }

    public AccessibilityNodeInfoCompat findItemView(int i) {
        return null;
    }

    /**
     * Reads the ActionMenuView's mOnMenuItemClickListener through LibraryAccess, then asks each
     * menu provider registered on that listener's toolbar MenuHostHelper in list order; the first
     * consume() that returns true stops the loop and marks the click handled. No listener or no
     * consuming provider gives false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MenuActionListener listener = LibraryAccess.get(this.target, ActionMenuView.class, "mOnMenuItemClickListener");
        boolean isExit = false;
        if (null!=listener){
            ToolbarMenuBridge ActionBack = ((ToolbarMenuBridge) listener);
            for (ToolbarListener actionListener : (CopyOnWriteArrayList<ToolbarListener>) LibraryAccess.get(LibraryAccess.get(ActionBack.toolbar, Toolbar.class, "mMenuHostHelper"), MenuHostHelper.class, "mMenuProviders")) {
                isExit = actionListener.listener.consume();
                if (isExit) break;
            }
        }
        return isExit;
    }

    @Override
    public void onMenuUpdated(MenuBuilderRef menuBuilderRef) {
        // Forwards the update to the bridge stored in the view's mMenuBuilderCallback field, if
        // any.
        ActionMenuView thiz = (ActionMenuView) this.target;
        ToolbarMenuBridge actionChangeListener = LibraryAccess.get(thiz, ActionMenuView.class, "mMenuBuilderCallback");
        if (null!=actionChangeListener) actionChangeListener.onMenuUpdated(menuBuilderRef);
    }

    /**
     * Drops only callbacks posted with this menu as token, which is how scheduleNextItem posts its
     * delayed runnable.
     */
    @Override
    public void cancelPending(MenuBuilderRef menuBuilderRef, MenuItem menuItem) {
        //remove pending item from queue
        ((ListPopup)this.target).handler.removeCallbacksAndMessages(menuBuilderRef);
    }

    /**
     * Clears every pending callback and message on the handler (null token), finds the shown entry
     * whose menu is the given one, and posts a HoverRunnable for the entry after it 200 ms later,
     * with the menu as token so cancelPending can remove it. Example: shown [A, B, C] and menu B
     * give index 1, next C; a menu not shown posts nothing.
     */
    @Override
    public void scheduleNextItem(MenuBuilderRef menuLessBuilder, MenuItem currentItem) {
        ListPopup thiz = (ListPopup)this.target;
        Handler handler = thiz.handler;
        //remove pending item from queue
        handler.removeCallbacksAndMessages(null);
        ArrayList itemList = thiz.shownMenus;
        Object nextItem = null;
        int index = -1;
        int itemCount = itemList.size();
        for(int i=0; i < itemCount; i++){
            if (menuLessBuilder==((BoundPair) itemList.get(i)).menu){
                index = i;
                break;
            }
        }
        if (-1!=index){
            index++;
            // The last entry has no successor, so nextItem stays null and the runnable is still
            // posted with it.
            if (index<itemList.size()) nextItem = itemList.get(index);
            //delay another item...
            handler.postAtTime(new HoverRunnable(this, (BoundPair) nextItem, currentItem, menuLessBuilder), menuLessBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Adds a new SubscribeFragment over the activity's content view under the tag
     * dismissWxSubscribeFragment looks for; commit() only schedules the transaction, so the
     * fragment may not be attached yet when rcvrChecked.attach runs.
     */
    public static final void showWxSubscribeFragment(TrackLabelFormatter _this,
                                                     FragmentActivity gatewayActivity,
                                                     ChannelPresenter rcvrChecked) {
        Object target = _this.target;
        final String dialogFragment = "WxSubscribeFragment";
        SubscribeFragment frag = new SubscribeFragment();

        gatewayActivity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, frag, dialogFragment).commit();

        rcvrChecked.attach(frag);
    }

    /**
     * Builds the role text one flag at a time, each found role joined onto the previous ones: bit
     * 2 alternate, 4 supplementary, 8 commentary, and mask 1088 (bits 64 and 1024) closed
     * captions. Example: roleFlags 6 gives joinNonEmpty(alternate, supplementary); roleFlags 0
     * gives an empty string.
     */
    public String getRoleDescription(Format format) {
        Resources resources = (Resources) this.target;
        String roleDescription = "";
        if ((format.roleFlags & 2) != 0) {
            roleDescription = resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            roleDescription = joinNonEmpty(roleDescription, resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roleDescription = joinNonEmpty(roleDescription, resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_role_commentary));
        }
        return ((format.roleFlags & 1088) != 0) ? joinNonEmpty(roleDescription, resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_role_closed_captions)) : roleDescription;
    }

    /**
     * Maps the status ordinal to an icon and tint: 1 has no static icon and takes the animated
     * branch, 2 is success, 3 issue, 4 failed, and 0 or any ordinal above 4 the in-progress icon
     * in white. Every non-null status ends with the slot visible.
     */
    public static final void showStatusIcon(Context context, ImageView imageView, LoadStatus loadState) {
        Drawable icon;
        if (null == loadState) {
            // A null status hides the slot.
            imageView.setVisibility(View.GONE);
            return;
        }
        Pair<Integer, Integer> pair;
        switch (loadState.ordinal()) {
            case 1:
                pair = new Pair<>(null, Integer.valueOf(R.color.white));
                break;
            case 2:
                pair = new Pair<>(Integer.valueOf(com.jupitermedia.TvBoxIndependent.R.drawable.chk_success_24), Integer.valueOf(com.jupitermedia.TvBoxIndependent.R.color.jupiter_green));
                break;
            case 3:
                pair = new Pair<>(Integer.valueOf(com.jupitermedia.TvBoxIndependent.R.drawable.chk_issu_24), Integer.valueOf(com.jupitermedia.TvBoxIndependent.R.color.jupiter_yellow));
                break;
            case 4:
                pair = new Pair<>(Integer.valueOf(com.jupitermedia.TvBoxIndependent.R.drawable.chk_failed_24), Integer.valueOf(com.jupitermedia.TvBoxIndependent.R.color.jupiter_read));
                break;
            default:
                pair = new Pair<>(Integer.valueOf(com.jupitermedia.TvBoxIndependent.R.drawable.chk_doing_24), Integer.valueOf(R.color.white));
                break;
        }

        final Integer iconId = (Integer) pair.first;
        final int tintId = ((Number) pair.second).intValue();
        if (null!=iconId) {
            imageView.setImageResource(iconId);
            icon = imageView.getDrawable();
            // The tint goes on the drawable the ImageView now holds, so the color follows the
            // current status.
            icon.setTint(context.getColor(tintId));
        } else {
            // no static icon: show the animated "checking" drawable instead
            Drawable d = context.getDrawable(com.jupitermedia.TvBoxIndependent.R.drawable.comm_chk_animate);
            // The cast needs comm_chk_animate to be an AnimationDrawable; start() runs only after
            // it is set on the view.
            AnimationDrawable anim = (AnimationDrawable)d;
            imageView.setImageDrawable(anim);
            icon = imageView.getDrawable();
            icon.setTint(context.getColor(tintId));
            anim.start();
        }

        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Copies up to three statuses into slots 0 to 2; slots not given stay null and showStatusIcon
     * hides their icons. Example: one status shows icon0 and hides icon1 and icon2; a fourth
     * status overruns the array and throws ArrayIndexOutOfBoundsException.
     */
    public void updateStatusIcons(LoadStatus... statuses) {
        Owner holder = (Owner) this.target;
        Context context = ((View)holder.root).getContext();
        LoadStatus[] localStates = {null,null,null};

        //fill in with right content
        int iii=0;
        for(LoadStatus status:statuses) localStates[iii++]=status;

        iii=0;
        for(LoadStatus status:localStates) {
            switch (iii++){
                case 0:
                    showStatusIcon(context,(ImageView)holder.icon0, status);
                    break;
                case 1:
                    showStatusIcon(context,(ImageView)holder.icon1, status);
                    break;
                case 2:
                    showStatusIcon(context,(ImageView)holder.icon2, status);
                    break;
            }
        }
    }

    /**
     * Mode 20 inflates the row with no parent, then looks up the title and three icons in order;
     * __binding_id always holds the id last looked up, so the failure message names the first
     * missing view. The view joins vParent only after all four are found, so a failed bind leaves
     * vParent untouched.
     */
    public TrackLabelFormatter(Context context, ViewGroup vParent) {
        this.mode=20;

        //view base
        View view = LayoutInflater.from(context).inflate(com.jupitermedia.TvBoxIndependent.R.layout.const_chk_item, (ViewGroup)null, false);

        int __binding_id = com.jupitermedia.TvBoxIndependent.R.id.label_tvw;
        TextView tvTitle = (TextView) ResultUtils.findChild(view, __binding_id);
        if (tvTitle != null) {
            __binding_id = com.jupitermedia.TvBoxIndependent.R.id.living_img0;
            ImageView img0 = (ImageView) ResultUtils.findChild(view, __binding_id);
            if (img0 != null) {
                __binding_id = com.jupitermedia.TvBoxIndependent.R.id.living_img1;
                ImageView img1 = (ImageView) ResultUtils.findChild(view, __binding_id);
                if (img1 != null) {
                    __binding_id = com.jupitermedia.TvBoxIndependent.R.id.living_img2;
                    ImageView img2 = (ImageView) ResultUtils.findChild(view, __binding_id);
                    if (img2 != null) {
                        this.target=new Owner(view, tvTitle, img0, img1, img2);
                        //add view to parent in the last step.
                        vParent.addView(view);
                        return;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(__binding_id);
        FailureLog.fail("Missing required view with ID: ".concat(missingId));
        // Throwing null raises a NullPointerException, so the constructor never returns on this
        // path.
        throw null;
    }

    /**
     * A language tag other than empty or "und" becomes its display name in the display locale (API
     * 24 and up use Util's default display locale) with its first code point upper-cased, so
     * "français" becomes "Français". That is joined with the role text; if both are empty, the
     * format's own label, or "", is used.
     */
    public String getTrackLabel(Format format) {
        String languageLabel = "";
        if (!TextUtils.isEmpty(format.language) && !"und".equals(format.language)) {
            Locale displayLocale = Build.VERSION.SDK_INT >= 24 ? Util.getDefaultDisplayLocale() : Locale.getDefault();
            languageLabel = Locale.forLanguageTag(format.language).getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    int firstCpLength = languageLabel.offsetByCodePoints(0, 1);
                    languageLabel = languageLabel.substring(0, firstCpLength).toUpperCase(displayLocale) + languageLabel.substring(firstCpLength);
                } catch (IndexOutOfBoundsException e) {
                    // Empty
                }
            } else {
                languageLabel = "";
            }
        }
        String roleName = getRoleDescription(format);
        String trackName = joinNonEmpty(languageLabel, roleName);
        if (TextUtils.isEmpty(trackName)) {
            trackName = TextUtils.isEmpty(format.label) ? "" : format.label;
        }
        return trackName;
    }

    /**
     * Picks a description by track type: 2 joins role, resolution and bitrate; 1 joins the track
     * label, channel layout and bitrate; any other type uses the track label alone. An empty
     * result falls back to exo_track_unknown, or to exo_track_unknown_name with the language when
     * a non-blank one is set.
     */
    public String getTrackDescription(Format format) {
        Resources resources = (Resources) this.target;

        String mime = format.sampleMimeType;
        int bitrate = format.bitrate;
        final String str = format.codecs;
        final int ch = format.channelCount;
        final int pid = format.sampleRate;

        int trackType = MimeTypes.getTrackType(mime);
        String languageLabel = "";
        // An unknown MIME type (-1) is inferred: a video codec in codecs gives 2, else an audio
        // codec gives 1, else a set width or height gives 2, else a set channel count or sample
        // rate gives 1, else it stays -1. Example: codecs "avc1.64001F,mp4a.40.2" stops at the
        // first, video, codec and gives 2.
        if (trackType == -1) {
            // infer the track type from the codecs string, then from the format's dimensions
            String audioMime = null;
            String videoMime;
            // Breaking out of the labeled block keeps the video MIME just found; reaching its end
            // sets it to null.
            findVideo:
            {
                if (str != null) {
                    String[] strings = Util.splitCodecs(str);
                    for (String codec : strings) {
                        videoMime = MimeTypes.getMediaMimeType(codec);
                        if (videoMime != null && MimeTypes.isVideo(videoMime)) {
                            break findVideo;
                        }
                    }
                }
                videoMime = null;
            }
            if (videoMime == null) {
                if (str != null) {
                    String[] strings2 = Util.splitCodecs(str);
                    for (String codec : strings2) {
                        String candidate = MimeTypes.getMediaMimeType(codec);
                        if (candidate != null && MimeTypes.isAudio(candidate)) {
                            audioMime = candidate;
                            break;
                        }
                    }
                }
                if (audioMime == null) {
                    if (format.width != -1 || format.height != -1) {
                        trackType = 2;
                    } else if (ch == -1 && pid == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        if (trackType == 2) {
            String descriptionStage = getRoleDescription(format);
            final String resolutionDescription =
                    (format.width == -1 || format.height == -1) ?
                            "" : resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_resolution, Integer.valueOf(format.width), Integer.valueOf(format.height));
            // Bitrate is in bits per second and shown in millions: 2500000 is passed as 2.5f; -1
            // means unset and adds nothing.
            final String bitrateDescription =
                    (bitrate == -1) ?
                            "" : resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            languageLabel = joinNonEmpty(descriptionStage, resolutionDescription, bitrateDescription);
        } else if (trackType == 1) {
            String descriptionStage = getTrackLabel(format);
            // Channel count 1 is mono, 2 stereo, 6 or 7 is 5.1, 8 is 7.1, any other count of 3 or
            // more generic surround, and below 1 adds nothing.
            String channelDescription =
                    (ch==-1||ch<1) ?
                            "" :
                            ch==1 ?
                            resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_mono) :
                            ch==2 ?
                            resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_stereo) :
                            ch==6||ch==7 ?
                            resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_surround_5_point_1) :
                            ch==8 ?
                            resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_surround_7_point_1) :
                            resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_surround);

            String bitrateDescription =
                    (bitrate == -1) ?
                            "" : resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            languageLabel = joinNonEmpty(descriptionStage, channelDescription, bitrateDescription);
        } else {
            languageLabel = getTrackLabel(format);
        }

        return languageLabel.length() != 0 ? languageLabel :
                ((format.language == null || format.language.trim().isEmpty()) ?
                        resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_unknown) :
                        resources.getString(com.jupitermedia.TvBoxIndependent.R.string.exo_track_unknown_name, format.language));
    }

    public TrackLabelFormatter(TextView target) {
        this.mode=29;
        this.target = new EmojiTextViewHelper(target);
    }

    public TrackLabelFormatter(EditText target) {
        this.mode=28;
        this.target = new EditTextHelper(target, 16);
    }

    /**
     * Mode 27 is the form the track label and description methods expect, since they read target
     * as Resources.
     */
    public TrackLabelFormatter(Resources target) {
        this.mode=27;
        this.target = target;
    }

    /**
     * Needs a ContextHolder target; each call builds a new ContextBoundComponent from its context.
     */
    @Override
    public Object get() {
        return new ContextBoundComponent((Context) ((ContextHolder)this.target).context, new IntOption(4), new IntOption(2), 11);
    }

    public TrackLabelFormatter(BaseGmsClient aco) {
        this.mode= 14;
        this.target = aco;
    }

    /**
     * Error code 0 means success: the client then requests its remote service with the scopes from
     * its getScopes method; any other code goes to the failure listener in field zzx, and is
     * dropped when that field is null.
     */
    @Override
    public void onReportServiceBinding(ConnectionResult cng) {
        boolean e = 0 == cng.getErrorCode();

        BaseGmsClient proxyActivity = (BaseGmsClient) this.target;
        if (e) {
            proxyActivity.getRemoteService(null, LibraryAccess.call(proxyActivity, BaseGmsClient.class, "getScopes"));
        } else {
            BaseGmsClient.BaseOnConnectionFailedListener optionViewHolder = LibraryAccess.get(proxyActivity, BaseGmsClient.class, "zzx");
            if (optionViewHolder!=null) optionViewHolder.onConnectionFailed(cng);
        }
    }

    public TrackLabelFormatter(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        // Uses CreationExtras.Empty.INSTANCE when no creation extras are given.
        this(owner, factory, CreationExtras.Empty.INSTANCE);
    }

    /**
     * Mode 1 holds a ViewModelProvider over the owner's store, which getOrCreateViewModel reads.
     */
    public TrackLabelFormatter(ViewModelStoreOwner owner,  ViewModelProvider.Factory factory,  CreationExtras defaultCreationExtras) {
        this.mode= 1;
        ViewModelProvider launcher = new ViewModelProvider(owner.getViewModelStore(), factory, defaultCreationExtras);
        this.target = launcher;
    }
    /**
     * Keys the lookup by "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
     * qualified name, so the same class returns the same stored instance. Example: class
     * a.MainModel uses key "...DefaultKey:a.MainModel"; an int array class maps to
     * "kotlin.IntArray" and other arrays to "kotlin.Array". Local and anonymous classes have no
     * such name, so they are reported through FailureLog and give null.
     */
    public ViewModel getOrCreateViewModel(KClass modelClass) {
        ViewModelProvider thiz = (ViewModelProvider)this.target;
        Class javaClass = JvmClassMappingKt.getJavaClass(modelClass);
        String canonicalName;
        if (javaClass.isAnonymousClass() || javaClass.isLocalClass()) {
            canonicalName = null;
        } else if (javaClass.isArray()) {
            Class componentType = javaClass.getComponentType();
            String primitiveName;
            if (componentType.isPrimitive() && (primitiveName = Reflection.getOrCreateKotlinClass(componentType).getQualifiedName()) != null) {
                canonicalName = primitiveName.concat("Array");
            } else {
                canonicalName = null;
            }
            if (canonicalName == null) {
                canonicalName = "kotlin.Array";
            }
        } else {
            canonicalName = Reflection.getOrCreateKotlinClass(javaClass).getQualifiedName();
            // Without a Kotlin qualified name the Java canonical name is used instead.
            if (canonicalName == null) {
                canonicalName = javaClass.getCanonicalName();
            }
        }
        if (canonicalName != null) {
            return thiz.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, javaClass);
        } else {
            FailureLog.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
    }

    /**
     * Mode 17 requires every side of iconPadding to be zero or more, failing with
     * IllegalArgumentException otherwise, and keeps only the shape model as target.
     */
    public TrackLabelFormatter(ColorStateList shapeBorderColor, ColorStateList strokeColor, ColorStateList iconColor, int iconTintMode, ShapeAppearanceModel shapeAppearanceModel, Rect iconPadding) {
        this.mode = 17;
        androidx.core.util.Preconditions.checkArgumentNonnegative(iconPadding.left);
        androidx.core.util.Preconditions.checkArgumentNonnegative(iconPadding.top);
        androidx.core.util.Preconditions.checkArgumentNonnegative(iconPadding.right);
        androidx.core.util.Preconditions.checkArgumentNonnegative(iconPadding.bottom);
        this.target = shapeAppearanceModel;
    }

    /**
     * Reads insets, colors and shape ids from the MaterialCalendarItem attributes of styleResId,
     * which must be non-zero; the shape model comes from the shape style and its overlay, and the
     * typed array is recycled only after its last read.
     */
    public static TrackLabelFormatter createFromStyle(Context context, int styleResId) {
        Preconditions.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", 0 != styleResId);

        TypedArray typedArray = context.obtainStyledAttributes(styleResId, com.jupitermedia.TvBoxIndependent.R.styleable.MaterialCalendarItem);
        // Indexes follow the order of com.jupitermedia.TvBoxIndependent.R.styleable.MaterialCalendarItem: left 0, top 2, right 1, bottom 3.
        int insetLeft = typedArray.getDimensionPixelOffset(0, 0);
        int insetTop = typedArray.getDimensionPixelOffset(2, 0);
        int insetRight = typedArray.getDimensionPixelOffset(1, 0);
        int insetBottom = typedArray.getDimensionPixelOffset(3, 0);

        Rect iconFrame = new Rect(insetLeft, insetTop, insetRight, insetBottom);

        ColorStateList surfaceColor = MaterialResources.getColorStateList(context, typedArray, 4);
        ColorStateList borderColor = MaterialResources.getColorStateList(context, typedArray, 9);
        ColorStateList tintColor = MaterialResources.getColorStateList(context, typedArray, 7);
        int tintMod = typedArray.getDimensionPixelSize(8, 0);
        int shapeStyleId = typedArray.getResourceId(5, 0);
        int dynamicModeId = typedArray.getResourceId(6, 0);
        AbsoluteCornerSize cornerZero = new AbsoluteCornerSize(0.0f);

        ContextThemeWrapper styleContext = new ContextThemeWrapper(context, shapeStyleId);
        // A zero overlay id means no overlay, so the wrapper's theme is changed only when one is
        // set.
        if (dynamicModeId != 0) {
            styleContext.getTheme().applyStyle(dynamicModeId, true);
        }

        ShapeAppearanceModel cornerSpec = ShapeAppearanceModel.builder(context, shapeStyleId, dynamicModeId).build();

        typedArray.recycle();
        return new TrackLabelFormatter(surfaceColor, borderColor, tintColor, tintMod, cornerSpec, iconFrame);
    }

    /**
     * Chooses the delegate by mode: 2 a two-link chain ending in SHARED_QUEUE, 3 a node provider
     * for API 26 and up or a legacy one below, 9 an empty AtomicReference, 13 an empty
     * CopyOnWriteArrayList, and any other mode a composite factory.
     */
    public TrackLabelFormatter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 2: {
                ChainElement[] insetListeners = {ChainElements.DEFAULT, SHARED_QUEUE};
                OptionViewHolder optionViewHolder = new OptionViewHolder(insetListeners);
                this.target = optionViewHolder;
                return;
            }
            case 3:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                } else {
                    this.target = new NodeProviderLegacy(this);
                }
                return;
            case 9:
                this.target = new AtomicReference<>(null);
                return;
            case 13:
                this.target = new CopyOnWriteArrayList<>();
                return;
            default: {
                // use the descriptor-based factory when it is on the classpath
                ServiceLocator secondary;
                // Any failure to load the class or call its static getInstance, such as the class
                // being absent, falls back to DEFAULT_FACTORY.
                try {
                    Class<?> lite = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    secondary = (ServiceLocator) lite.getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    secondary = DEFAULT_FACTORY;
                }

                ServiceLocator primary = BasicInfoFactory.SHARED;
                ServiceLocator[] factories = {primary, secondary};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                this.target = composite;
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 22:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Acts only when the insets differ from the ones last stored: it stores them, draws the status
     * bar background when the top inset is positive, and lets the view skip drawing only when
     * there is neither that background nor a view background. Unchanged insets return as given
     * with no layout request.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets){
        WindowInsetsCompat impl = insets;
        CoordinatorLayout thiz = (CoordinatorLayout) this.target;
        if (!Objects.equals(thiz.getLastWindowInsets(), insets)) {
            LibraryAccess.set(thiz, CoordinatorLayout.class, "mLastInsets", insets);
            boolean topImeReserved = (insets.getSystemWindowInsetTop() > 0);
            LibraryAccess.set(thiz, CoordinatorLayout.class, "mDrawStatusBarBackground", topImeReserved);
            thiz.setWillNotDraw(!topImeReserved && thiz.getBackground() == null);

            if (!impl.isConsumed()) {
                final int childCount = thiz.getChildCount();
                // Unconsumed insets pass to each child that fits system windows and has a
                // behavior; each child gets the result of the one before, and the loop stops at
                // the first child whose result is consumed.
                for(int index=0; index < childCount; index++) {
                    View child = thiz.getChildAt(index);
                    if (child.getFitsSystemWindows()
                            && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null
                            && (impl = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior().onApplyWindowInsets(thiz, child, impl)).isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested after any change, even when a child consumed the insets.
            thiz.requestLayout();
        }
        return impl;
    }
}

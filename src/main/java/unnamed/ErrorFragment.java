/*
 * Fragment that inflates the server error layout, binds its views and connects four live-data
 * sources to UI updaters for the view's lifetime. onStart relies on the binding that onCreateView
 * builds. Each UiUpdater receives an index from 0 to 3 naming the source it serves. Each one is
 * wrapped in a ValueWrapper of kind 8 before it observes that source. If any required child view
 * is absent, the failure is reported with that view's resource name and no view is returned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.jupitermedia.TvBoxIndependent.R;

import kotlin.jvm.functions.Function1;

public final class ErrorFragment extends BaseFragment {
  public ServerErrorBinding binding;
  public final MutableLiveData firstState = new MutableLiveData();
  public final MutableLiveData secondState = new MutableLiveData();
  public final MutableLiveData<Bitmap> thirdState = new MutableLiveData<>();
  /**
   * Live-data form of the shared AppFlows.state, so every fragment instance observes the same
   * app-wide source.
   */
  public final RunnerTask fourthState = LifecycleUtils.asLiveData(AppFlows.state);
  /**
   * View lifecycle owner the observers were last attached to. When onStart runs again for the same
   * view, the check against it stops all four observers from registering a second time.
   */
  private LifecycleOwner observedOwner;

  @Override
  public void onStart() {
    super.onStart();

    ((LinearLayout) binding.root).requestFocusFromTouch();

    LifecycleOwner host = getViewLifecycleOwner();
    if (host == observedOwner) {
      return;
    }
    observedOwner = host;
    UiUpdater activity = new UiUpdater(this, 0);
    ValueWrapper observer = new ValueWrapper(8, activity);
    firstState.observe(host, observer);

    host = getViewLifecycleOwner();
    activity = new UiUpdater(this, 1);
    observer = new ValueWrapper(8, activity);
    secondState.observe(host, observer);

    host = getViewLifecycleOwner();
    activity = new UiUpdater(this, 2);
    observer = new ValueWrapper(8, activity);
    thirdState.observe(host, observer);

    host = getViewLifecycleOwner();
    activity = new UiUpdater(this, 3);
    observer = new ValueWrapper(8, activity);
    fourthState.observe(host, observer);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {

    View inflate = inflater.inflate(R.layout.fragment_server_error, null, false);

    // missingId always holds the id being looked up, so when the chain stops it names the first
    // view not found. For example, a layout lacking version_name reports that id.
    int missingId = R.id.error_content_tvw;
    TextView contentView = (TextView) ResultUtils.findChild(inflate, R.id.error_content_tvw);
    if (contentView != null) {
      missingId = R.id.error_info_layout;
      LinearLayout linearLayout = (LinearLayout) ResultUtils.findChild(inflate, R.id.error_info_layout);
      if (linearLayout != null) {
        missingId = R.id.error_title_tvw;
        TextView titleView = (TextView) ResultUtils.findChild(inflate, R.id.error_title_tvw);
        if (titleView != null) {
          missingId = R.id.expiration_tvw;
          if ((TextView) ResultUtils.findChild(inflate, R.id.expiration_tvw) != null) {
            missingId = R.id.hint_line_2;
            TextView hintView = (TextView) ResultUtils.findChild(inflate, R.id.hint_line_2);
            if (hintView != null) {
              missingId = R.id.version_name;
              TextView versionView = (TextView) ResultUtils.findChild(inflate, R.id.version_name);
              if (versionView != null) {
                missingId = R.id.wx_qr_barcode_img;
                ImageView imageView = (ImageView) ResultUtils.findChild(inflate, R.id.wx_qr_barcode_img);
                if (imageView != null) {
                  binding = new ServerErrorBinding((LinearLayout) inflate, contentView, linearLayout, titleView, hintView, versionView, imageView);
                  FragmentActivity coroutineContextHolder = requireActivity();
                  // The back-press callback is tied to the activity's lifecycle, not the
                  // fragment's, and starts enabled. FinishAction of kind 1 handles the press.
                  OnBackPressedDispatcherKt.addCallback(coroutineContextHolder.getOnBackPressedDispatcher(), coroutineContextHolder,
                      true, (Function1) new FinishAction(coroutineContextHolder, 1));
                  ((TextView) binding.titleView).setText("\u670d\u52a1\u5668");

                  return (LinearLayout) binding.root;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null. The message carries the resource
    // name of missingId.
    FailureLog.fail("Missing required view with ID: "
        .concat(inflate.getResources().getResourceName(missingId)));

    return null;
  }
}

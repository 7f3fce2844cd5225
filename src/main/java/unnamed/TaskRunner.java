/*
 * Dispatches on kind to one of several UI actions, treating first and second as different types in
 * each case. The cases update a list, show an error dialog, set a bitmap, replace a fragment, set
 * HTML text, fill in an error view, or build presenter and option views. Most cases return Unit;
 * case 6 and the default return the object they build.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlin.Unit;

public final class TaskRunner implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner(int count, Object holder, Object callback) {
        this.kind = count;
        this.first = holder;
        this.second = callback;
    }

    @Override
    public final Object invoke() {
        int count = this.kind;
        Unit unit = Unit.INSTANCE;
        Object listener = this.first;
        Object callback = this.second;
        switch (count) {
            case 0:
                HomeActivity activity = (HomeActivity) listener;
                List items = (List) callback;
                // getClass() throws on a null list before the activity is updated.
                items.getClass();
                activity.updateItems(items);
                return unit;
            case 1:
                BillingErrorEvent error = (BillingErrorEvent) listener;
                Log.d("observeError", "==> Error: " + error);
                // The static shown flag is set before the dialog is built and committed.
                ErrorDialogFragment.isShown = true;
                ErrorDialogFragment dialog = new ErrorDialogFragment();
                // The pair's first value becomes the dialog's title and its second value becomes
                // the message.
                dialog.titleState.setValue(error.first);
                dialog.messageState.setValue(error.second);
                FragmentManager host = ((FragmentActivity) callback).getSupportFragmentManager();
                FragmentTransaction builder = host.beginTransaction();
                // The dialog is added over the activity's content root under the tag
                // "observeError", and second must be a FragmentActivity.
                builder.add(android.R.id.content, dialog, "observeError");
                builder.commit();
                return unit;
            case 2:
                Bitmap bitmap = (Bitmap) listener;
                // A null bitmap leaves the image view unchanged.
                if (bitmap != null) {
                    LauncherFragment launcherFragment = (LauncherFragment) callback;
                    FragmentLauncherBinding binding = launcherFragment.binding;
                    binding.getClass();
                    ((ImageView) binding.imageView).setImageBitmap(bitmap);
                }
                return unit;
            case 3:
                FragmentManager host2 = ((FragmentActivity) listener).getSupportFragmentManager();
                FragmentTransaction builder2 = host2.beginTransaction();
                // This swaps out whatever fragment fills the content root for the given menu
                // fragment.
                builder2.replace(android.R.id.content, (ProgramMenuFragment) callback);
                builder2.commit();
                return unit;
            case 4:
                SceneProgressFragment progressFragment = (SceneProgressFragment) listener;
                ItemBinding binding2 = progressFragment.binding;
                // A null binding throws from throwUninitialized, so the text is never set on a
                // view that was not created.
                if (binding2 == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                TextView textView = binding2.timeDiscount;
                String html = (String) callback;
                // Html.fromHtml without flags is deprecated from API 24, so newer devices pass flags 0.
                textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html));
                return unit;
            case 5:
                StatusItem languageSelector = (StatusItem) callback;
                ErrorFragment errorFragment = (ErrorFragment) listener;
                ServerErrorBinding binding3 = errorFragment.binding;
                if (binding3 == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout) binding3.title).setVisibility(View.VISIBLE);
                ServerErrorBinding binding4 = errorFragment.binding;
                if (binding4 == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) binding4.label).setText(StringUtils.trim(languageSelector.text).toString());
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(errorFragment), null, null, new BindingUpdateJob(errorFragment, languageSelector, null, 0), 3);
                return unit;
            case 6:
                return SubscriptionHomeFragment.createWechatPresenter((SubscriptionHomeFragment) callback, (RenderCallback) listener);
            // Handles kind 7, any higher value and any negative kind, building an option view
            // inside the options layout with a dismiss action for the fragment.
            default:
                GoogleEnjoinOption option = (GoogleEnjoinOption) listener;
                SubscriptionHomeFragment fragment = (SubscriptionHomeFragment) callback;
                DismissAction dismissAction = new DismissAction(fragment, 1);
                DetailBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                }
                LinearLayout root = (LinearLayout) binding5.optionsLly;
                return new OptionItemView(root, option, dismissAction);
        }
    }
}

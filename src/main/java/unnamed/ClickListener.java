package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Click handlers of several screens in one class; kind selects the body, target is the screen or row. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ClickListener(int kind) {
        this(kind, null);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A click on the player controls opens the menu, as DPAD_CENTER does.
                HomeActivity host = (HomeActivity) ((AbstractPlayerControllerFragment) target).getActivity();
                if (host != null) {
                    host.openMenu();
                }
                break;
            }
            case 4: {
                // A click on the WeChat QR code opens the WeChat mini program.
                Fragment fragment = (Fragment) target;
                Context context = fragment.requireContext();
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        (Function2<Object, Object, Object>) (scope, cont) -> SubtitleDecoderFactory.Companion.getTypeOne()
                                .openMiniProgram(context, (Continuation<? super Unit>) cont), 3);
                break;
            }
            case 6: {
                // Same as CENTER on the row: the list's onItemSelected gets the row.
                EpgItemViewHolder2 holder = (EpgItemViewHolder2) target;
                Delegate onItemSelected = holder.epgContainer.getOnItemSelected();
                if (onItemSelected != null) {
                    onItemSelected.invoke(holder);
                }
                break;
            }
            case 9:
                ((NotificationsDialog) target).showNextNotification();
                break;
            case 18: {
                // Opens the store the button is labelled for.
                UpgradeStoreFragment fragment = (UpgradeStoreFragment) target;
                String url = fragment.storeType == StoreType.AMAZON ? UpgradeStoreFragment.AMAZON_STORE_URL
                        : "market://details?id=" + view.getContext().getPackageName();
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            }
            default:
                break;
        }
    }
}

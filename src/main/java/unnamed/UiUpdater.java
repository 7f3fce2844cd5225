/*
 * Updates an ErrorFragment from values pushed to it, with kind selecting what the value is. Kind 0
 * shows a server message and launches a follow-up coroutine. Kind 1 launches a binding update for
 * a status item, kind 2 shows a bitmap in the ad image, and any other kind writes the version
 * text. Each case that touches the binding checks it first and reports a null through
 * throwUninitialized.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

public final class UiUpdater implements Delegate {
    public final ErrorFragment fragment;
    public final int kind;

    public UiUpdater(ErrorFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object statusItem) {
        int i = this.kind;
        ErrorFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        // Every case returns Unit.INSTANCE as the Delegate result.
        switch (i) {
            case 0: {
                ServerMessageStatus status = (ServerMessageStatus) statusItem;
                ErrorFragment owner = this.fragment;
                ServerErrorBinding binding = owner.binding;
                if (binding == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                TextView messageView = (TextView) binding.messageText;
                messageView.setText(status.message);
                // The message text is shown after it is set.
                messageView.setVisibility(View.VISIBLE);
                // The coroutine starts after the message is visible. It runs in the fragment's
                // lifecycle scope, so it is cancelled when that lifecycle ends.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new CoroutineBlock(owner, status, null, 21, false), 3);
                return unit;
            }
            case 1: {
                StatusItem item = (StatusItem) statusItem;
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new BindingUpdateJob(fragment, item, null, 1), 3);
                return unit;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) statusItem;
                ServerErrorBinding binding = fragment.binding;
                if (binding == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                ((ImageView) binding.adImage).setImageBitmap(bitmap);
                return unit;
            }
            default: {
                String str = (String) statusItem;
                ServerErrorBinding binding = fragment.binding;
                if (binding == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) binding.versionText).setText("软件版本：" + str);
                return unit;
            }
        }
    }
}

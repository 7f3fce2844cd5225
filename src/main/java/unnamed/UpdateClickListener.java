package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import java.net.URL;

/** The upgrade button: downloads the APK at url into the cache on IO and installs it. */
public final class UpdateClickListener implements View.OnClickListener {
    public final UpgradeDjFragment owner;
    public final URL url;
    public final TextView button;

    public UpdateClickListener(UpgradeDjFragment owner, URL url, TextView button) {
        this.owner = owner;
        this.url = url;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Disabled until the download reports a status, so a second click starts nothing.
        button.setEnabled(false);
        UpgradeViewModel model = owner.getViewModel();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), IoDispatcher.INSTANCE, null,
                new ApkDownloadTask(model, NetworkUtils.getCacheFile(AppContext.getContext(), "upgrade.apk"), url, 0), 2);
    }
}

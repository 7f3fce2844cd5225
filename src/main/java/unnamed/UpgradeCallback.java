/*
 * A Delegate that drives an upgrade fragment's screen, with caseIndex choosing what invoke does
 * with its argument. Case 0 takes a failure message and loads an error page in the binding's
 * WebView. Case 1 takes progress info, wires up the update button and subscribes new callbacks for
 * cases 3 and 4 to the view model's progress and status. Case 2 opens the package installer for a
 * content Uri, case 3 shows a percentage, and any other value shows a status string, each reading
 * its views through requireBinding.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeCallback implements Delegate {

    @Override
    public final Object invoke(Object urlString) 
    {
        Uri hubUri;
        Uri targetUri;
        WebView upgradeFailed;
        // caseIndex is fixed at construction, and each branch casts the argument to its own type,
        // so a value of any other type throws ClassCastException.
        switch(caseIndex)
        {
            case 0:
                String message = (String) urlString;
                Log.d("UpgradeFromVendor", "failed message: " + message);
                upgradeFailed = (WebView) requireBinding().e;
                // The hub's base address supplies the host to use; the default address below is
                // kept when either Uri lacks an authority.
                String baseUrl = MediaFactoryHub.baseUrl;
                hubUri = Uri.parse(baseUrl);
                String newBaseUrl = "https://updates.example/update_text_error.php";
                if (hubUri != null) {
                    String hubAuthority = hubUri.getAuthority();
                    if (hubAuthority != null) {
                        targetUri = Uri.parse("https://updates.example/update_text_error.php");
                        if (targetUri != null) {
                            String targetAuthority = targetUri.getAuthority();
                            if (targetAuthority != null) {
                                // Swaps the default address's authority for the hub's, keeping its
                                // scheme and path; String.replace changes every occurrence of that
                                // authority text.
                                newBaseUrl = "https://updates.example/update_text_error.php".replace(targetAuthority, hubAuthority);
                            }
                        }
                    }
                }
                String baseUrlToUse = newBaseUrl;

                Uri updateUri = Uri.parse(baseUrlToUse);
              
                String andUrl;
                if (updateUri != null) 
                {
                  
                    Uri.Builder builder = updateUri.buildUpon();
                    if (builder != null) {

                        Application application = AppContext.application;
                        // Each appendQueryParameter call adds one pair, so the query ends in the
                        // form android_id=…&version_code=…&html=true.
                        Uri.Builder androidIdBuilder = builder.appendQueryParameter("android_id", NetworkUtils.getAndroidId(AppContext.getContext()));
                        Uri.Builder versionCodeBuilder;
                        // Any null along this chain leaves andUrl null, and then nothing is loaded
                        // or shown.
                        if (androidIdBuilder != null) 
                        {
                            versionCodeBuilder = androidIdBuilder.appendQueryParameter("version_code", String.valueOf(NetworkUtils.getVersionCode(AppContext.getContext())));
                        }
                        else 
                        {
                            versionCodeBuilder = null;
                        }
                        Uri.Builder htmlBuilder;
                        if (versionCodeBuilder != null) {
                            htmlBuilder = versionCodeBuilder.appendQueryParameter("html", "true");
                        }
                        else
                         {
                            htmlBuilder = null;
                        }

                        if (htmlBuilder != null) 
                        {
                           Uri builtUri = htmlBuilder.build();
                           andUrl = builtUri != null ? builtUri.toString() : null;
                        }
                        else 
                        {
                            andUrl = null;
                        }
                    }
                    else 
                    {
                        andUrl = null;
                    }
                }
                else 
                {
                    andUrl = null;
                }

                // The page is loaded, and the button in f shown, enabled and focused, only when an
                // address was built; otherwise the screen is left as it was.
                if (andUrl != null) 
                {
                    upgradeFailed.loadUrl(andUrl);
                    ((TextView) requireBinding().f).setVisibility(View.VISIBLE);
                    ((TextView) requireBinding().f).setEnabled(true);
                    ((TextView) requireBinding().f).requestFocus();
                }
     
            return Unit.INSTANCE;
            case 1:
            // Shows the update's message in d, then wires f so that a click starts the update from
            // progress.url.
            ProgressInfo progress = (ProgressInfo) urlString;
            TextView progressText = ((TextView) requireBinding().d);
            progressText.setText(progress.message);
            
            URL uri = progress.url;
            FocusHighlighter focusListener = new FocusHighlighter(1);
            TextView textView32 = (TextView) requireBinding().f;
            textView32.setOnClickListener(new UpdateClickListener(owner, uri, textView32));
            textView32.setEnabled(true);
            textView32.setOnFocusChangeListener(focusListener);
            textView32.setVisibility(View.VISIBLE);
                // Each observer is tied to the view's lifecycle, so LiveData drops it when the
                // view is destroyed. Progress values reach case 3 and status values reach the
                // default branch, and each run of case 1 adds another such pair.
                MutableLiveData mutableLiveData = owner.getViewModel().progress;
                LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
                UpgradeCallback upgradeCallback = new UpgradeCallback(owner, 3);
                ValueWrapper valueWrapper = new ValueWrapper(10, upgradeCallback);
                mutableLiveData.observe(viewLifecycleOwner, valueWrapper);
                MutableLiveData mutableLiveData2 = owner.getViewModel().status;
                LifecycleOwner viewLifecycleOwner2 = owner.getViewLifecycleOwner();
                UpgradeCallback upgradeCallback2 = new UpgradeCallback(owner, 4);
                ValueWrapper valueWrapper2 = new ValueWrapper(10, upgradeCallback2);
                mutableLiveData2.observe(viewLifecycleOwner2, valueWrapper2);
                TextView textView53 = (TextView) requireBinding().f;
                textView53.requestFocus();
                // Reveals the percentage text c and the progress bar b that case 3 fills in.
                TextView textView54 = (TextView) requireBinding().c;
                textView54.setVisibility(View.VISIBLE);
                ProgressBar progressBar2 = (ProgressBar) requireBinding().b;
                progressBar2.setVisibility(View.VISIBLE);
                owner.readyState.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
            case 2:
                Uri contentUri = (Uri) urlString;
                Log.d("UpgradeFromVendor", "contentUri: " + contentUri);
                // A VIEW intent carrying the package-archive MIME type asks the system to install
                // the file behind contentUri, and NEW_TASK lets it start in a task of its own.
                Intent packageInstaller = new Intent("android.intent.action.VIEW");
                // The installer may read the content Uri.
                packageInstaller.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                packageInstaller.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                packageInstaller.setDataAndType(contentUri, "application/vnd.android.package-archive");
                owner.launcher.launch(packageInstaller, null);
                return Unit.INSTANCE;
    
            case 3:
                // Unboxing means a null value throws NullPointerException here. A value of 42 sets
                // the bar to 42 and the text to "42 %".
                Integer percentDownload = (Integer) urlString;
                ProgressBar pBar = (ProgressBar) requireBinding().b;
                pBar.setProgress(percentDownload);
                ((TextView) requireBinding().c).setText(percentDownload + " %");
                return Unit.INSTANCE;
            
            // Reached for caseIndex 4 and for any value other than 0 to 3. The status string goes
            // into c, and f is re-enabled and focused.
            default:

                String updateP = (String) urlString;
                TextView statusText = (TextView) requireBinding().f;
                statusText.setEnabled(true);
                statusText = (TextView) requireBinding().f;
                statusText.requestFocus();
                TextView downloadText = (TextView) requireBinding().c;
                downloadText.setText(updateP);
                return Unit.INSTANCE;
    
        }
         
    }

    // Reads the owner's binding, failing like an uninitialized lateinit property when it is missing.
    private TaskHolder requireBinding()
    {
        TaskHolder binding = owner._bindding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_bindding");
            // throwUninitializedPropertyAccessException always throws, so this line only tells the
            // compiler that the branch cannot continue.
            throw null;
        }
        return binding;
    }

    /**
     * i picks the invoke branch; case 1 itself builds instances with 3 and 4.
     */
    public UpgradeCallback(UpgradeDjFragment upgradeF, int i) 
    {
        this.owner  = upgradeF;
        this.caseIndex = i;
    }
    public final UpgradeDjFragment owner;
    public final int caseIndex;

}

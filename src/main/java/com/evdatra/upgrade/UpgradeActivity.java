package com.evdatra.upgrade;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import unnamed.ResultHandler;
import unnamed.UpgradeDjFragment;
import unnamed.UpgradeStoreFragment;

/**
 * The upgrade screen: the store's page when a store installed the app, else the direct download.
 * BACK finishes the task and ends the process.
 */
public final class UpgradeActivity extends FragmentActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            boolean fromStore = getPackageManager().getInstallerPackageName(getPackageName()) != null;
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    fromStore ? new UpgradeStoreFragment() : new UpgradeDjFragment()).commit();
        }
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, (Function1) new ResultHandler(15, this));
    }
}

package com.evdatra.upgrade;

import androidx.fragment.app.FragmentActivity;

/** The upgrade screen named in the manifest; its exit handler finishes the task and ends the process. */
public final class UpgradeActivity extends FragmentActivity {
    public static final int DEFAULT_MODE = 0;
}

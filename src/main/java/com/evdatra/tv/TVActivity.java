/*
 * Runs the home activity without a title bar, requesting that window feature before
 * super.onCreate, since Android rejects it once content exists.
 */
package com.evdatra.tv;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import unnamed.HomeActivity;

public final class TVActivity extends HomeActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        Log.d("TVActivity", "< Boot TV Application >");
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
    }
}

package com.evdatra.commonui.aboutInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jupitermedia.TvBoxIndependent.R;

import unnamed.Assertions;
import unnamed.BillingLog;
import unnamed.CoroutineUtils;
import unnamed.EvdatraInfoBinding;
import unnamed.LifecycleScopes;
import unnamed.ResultUtils;
import unnamed.SuspendTask;

/**
 * Same views as the base fragment, but taken from tester_evdatra_info and held in binding3. The
 * getters read binding3, so inherited methods such as bindClicks and onCreateView work on this
 * layout.
 */
public final class EvdatraInfoFragment$TesterInfoFragment extends EvdatraInfoFragment$NormalInfoFragment {
   public EvdatraInfoBinding binding3;

   @Override
   public final TextView getHintLine() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding3.hintLine;
   }

   @Override
   public final LinearLayout getRootLayout() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding3.root;
   }

   @Override
   public final TextView getVersionView() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding3.versionName;
   }

   @Override
   public final ImageView getQrImage() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding3.qrBarcodeImage;
   }

   @Override
   public final void inflateBinding(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.tester_evdatra_info, null, false);
      LinearLayout root = (LinearLayout) view;
      // Bind the layout's views, reporting the first one that is missing
      int missingId = R.id.expiration_tvw;
      // missingId moves ahead of each lookup, so the failure message names the absent view.
      // expiration_tvw is checked but not stored.
      if ((TextView) ResultUtils.findChild(view, R.id.expiration_tvw) != null) {
         missingId = R.id.hint_line;
         TextView hintLine = (TextView) ResultUtils.findChild(view, R.id.hint_line);
         if (hintLine != null) {
            missingId = R.id.version_name;
            TextView versionName = (TextView) ResultUtils.findChild(view, R.id.version_name);
            if (versionName != null) {
               missingId = R.id.wx_qr_barcode_img;
               ImageView qrImage = (ImageView) ResultUtils.findChild(view, R.id.wx_qr_barcode_img);
               if (qrImage != null) {
                  // Set before bindClicks, which reads the QR image through getQrImage. This
                  // launches SuspendTask variant 1, where the base fragment uses 0.
                  this.binding3 = new EvdatraInfoBinding(root, hintLine, versionName, qrImage);
                  this.bindClicks();
                  CoroutineUtils.launch(LifecycleScopes.of(this), null, null, new SuspendTask(this, null, 1), 3);
                  return;
               }
            }
         }
      }
      // Only reached on a failed lookup; binding3 stays null, so the getters throw.
      BillingLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}

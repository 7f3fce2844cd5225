package com.evdatra.commonui.aboutInfo;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.Assertions;
import unnamed.EvdatraInfoBinding;
import unnamed.InfoType;

/**
 * Binds through EvdatraInfoBinding.inflate into binding2 and overrides the getters to read it, so
 * the base class's binding field stays null for this fragment.
 */
public class EvdatraInfoFragment$SubscriptionInfoFragment extends EvdatraInfoFragment$NormalInfoFragment {
   public EvdatraInfoBinding binding2;

   @Override
   public void inflateBinding(LayoutInflater inflater) {
      // binding2 is set first because bindClicks goes through getQrImage, which throws while it is
      // null. Instead of launching a task, this asks the view model for the Subscription info.
      this.binding2 = EvdatraInfoBinding.inflate(inflater);
      this.bindClicks();
      this.getViewModel().refreshInfo(InfoType.Subscription);
   }

   @Override
   public final TextView getHintLine() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding2.hintLine;
   }

   @Override
   public final LinearLayout getRootLayout() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding2.root;
   }

   @Override
   public final TextView getVersionView() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding2.versionName;
   }

   @Override
   public final ImageView getQrImage() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         Assertions.throwUninitialized("_binding");
         throw null;
      }
      return binding2.qrBarcodeImage;
   }
}

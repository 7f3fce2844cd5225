package com.evdatra.commonui.aboutInfo;

import android.view.LayoutInflater;

import unnamed.ClickListener;
import unnamed.EvdatraInfoBinding;
import unnamed.InfoType;

/**
 * Reuses binding2 and its getters from the subscription fragment. It requests Wechat info and puts
 * ClickListener variant 4 on the QR image instead of 3.
 */
public final class EvdatraInfoFragment$WxInfoFragment extends EvdatraInfoFragment$SubscriptionInfoFragment {
   @Override
   public final void inflateBinding(LayoutInflater inflater) {
      this.binding2 = EvdatraInfoBinding.inflate(inflater);
      this.bindClicks();
      this.getViewModel().refreshInfo(InfoType.Wechat);
   }

   @Override
   public final void bindClicks() {
      this.getQrImage().setOnClickListener(new ClickListener(4, this));
   }
}

/*
 * Shows an info screen built from a layout with a root LinearLayout, a hint line, a version text
 * and a QR image, each reached through four overridable getters. onCreateView calls
 * inflateBinding, observes three LiveData fields of AboutInfoModel with the view lifecycle owner,
 * and returns the root from getRootLayout. Each subclass keeps its own binding field and overrides
 * the getters, so the inherited bindClicks and onCreateView act on that subclass's views. The
 * normal and tester variants check the views by hand and start a SuspendTask, while the
 * subscription and WeChat variants use EvdatraInfoBinding.inflate and ask the model to refresh
 * with an InfoType.
 */
package com.evdatra.commonui.aboutInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.jupitermedia.TvBoxIndependent.R;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AboutInfoModel;
import unnamed.KotlinRuntime;
import unnamed.BaseFragment;
import unnamed.FailureLog;
import unnamed.ClickListener;
import unnamed.CoroutineUtils;
import unnamed.EvdatraInfoBinding;
import unnamed.FactorySupplier;
import unnamed.InfoObserver;
import unnamed.InfoType;
import unnamed.LazyValue;
import unnamed.OwnerSupplier;
import unnamed.ResultUtils;
import unnamed.StoreSupplier;
import unnamed.SuspendTask;
import unnamed.ValueWrapper;

/** The about/info screens: the regular one, its tester variant, and the subscription and WeChat ones. */
public final class EvdatraInfoFragment {
public static class NormalInfoFragment extends BaseFragment {
   /**
    * Set only by NormalInfoFragment.inflateBinding; subclasses that override inflateBinding leave
    * it null and read their own field instead.
    */
   public EvdatraInfoBinding binding;
   /**
    * Built in the constructor; AboutInfoModel is only resolved on the first getValue call from
    * getViewModel.
    */
   public final ViewModelLazy viewModel$delegate;

   /**
    * Subclasses override this and the other three view getters, so callers in this class must go
    * through the getters rather than the field.
    */
   public TextView getHintLine() {
      EvdatraInfoBinding binding = this.binding;
      // Before inflateBinding succeeds the binding is null; throwUninitialized is meant to throw,
      // and the throw null after it (a NullPointerException) makes sure the getter never returns
      // null.
      if (binding == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding.hintLine;
   }

   /**
    * ViewModelLazy creates or looks up the model on first access and returns the same instance
    * afterwards.
    */
   public final AboutInfoModel getViewModel() {
      return (AboutInfoModel) this.viewModel$delegate.getValue();
   }

   public LinearLayout getRootLayout() {
      EvdatraInfoBinding binding = this.binding;
      if (binding == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding.root;
   }

   public TextView getVersionView() {
      EvdatraInfoBinding binding = this.binding;
      if (binding == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding.versionName;
   }

   public ImageView getQrImage() {
      EvdatraInfoBinding binding = this.binding;
      if (binding == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding.qrBarcodeImage;
   }

   /**
    * Inflated with no parent, so the root's layout params come from the layout alone; on success
    * it stores the binding, wires the click and starts the screen's coroutine, in that order.
    */
   public void inflateBinding(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.evdatra_info, null, false);
      // Bind the layout's views, reporting the first one that is missing
      int missingId = R.id.expiration_tvw;
      // expiration_tvw must be present but is not kept in the binding; each later step first sets
      // missingId so a failure names the view being checked.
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
                  // The binding must be stored before bindClicks, because bindClicks reaches the
                  // QR image through getQrImage, which throws while the binding is null.
                  this.binding = new EvdatraInfoBinding((LinearLayout) view, hintLine, versionName, qrImage);
                  this.bindClicks();
                  // Launched in the fragment's lifecycle scope, so the task ends with the
                  // fragment's lifecycle; the tester variant passes 1 instead of 0 to SuspendTask.
                  CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 0), 3);
                  return;
               }
            }
         }
      }
      // Reached only when one of the four lookups returns null; the binding stays unset, so any
      // later getter call throws.
      FailureLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Requires a bound view; WxInfoFragment replaces this with a different ClickListener variant.
    */
   public void bindClicks() {
      this.getQrImage().setOnClickListener(new ClickListener(3, this));
   }

   /**
    * The container argument is not used; the binding is created first because observers and the
    * returned root both read it.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      this.inflateBinding(inflater);
      LiveData pictureFlow = this.getViewModel().primary;
      LifecycleOwner pictureOwner = this.getViewLifecycleOwner();
      InfoObserver pictureObserver = new InfoObserver(this, 0);
      // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
      // and re-added on the next onCreateView.
      pictureFlow.observe(pictureOwner, new ValueWrapper(3, pictureObserver));
      LiveData textFlow = this.getViewModel().secondary;
      LifecycleOwner textOwner = this.getViewLifecycleOwner();
      InfoObserver textObserver = new InfoObserver(this, 1);
      textFlow.observe(textOwner, new ValueWrapper(3, textObserver));
      LiveData mainDispatcher = this.getViewModel().valueHolder;
      LifecycleOwner mainOwner = this.getViewLifecycleOwner();
      InfoObserver mainObserver = new InfoObserver(this, 2);
      mainDispatcher.observe(mainOwner, new ValueWrapper(3, mainObserver));
      // Goes through the getter so a subclass returns the root of its own binding.
      return this.getRootLayout();
   }

   /**
    * Nothing is created here: the owner is wrapped in a LazyValue and the store, extras and
    * factory suppliers read it only when the model is first requested.
    */
   public NormalInfoFragment() {
      OwnerSupplier ownerSupplier = new OwnerSupplier(1, this);
      LazyValue owner = new LazyValue(new OwnerSupplier(2, ownerSupplier));
      KClass modelClass = Reflection.getOrCreateKotlinClass(AboutInfoModel.class);
      StoreSupplier storeSupplier = new StoreSupplier(owner, 2);
      StoreSupplier extrasSupplier = new StoreSupplier(owner, 3);
      FactorySupplier factorySupplier = new FactorySupplier(this, owner, 1);
      this.viewModel$delegate = new ViewModelLazy(modelClass, storeSupplier, factorySupplier, extrasSupplier);
   }
}

/**
 * Binds through EvdatraInfoBinding.inflate into binding2 and overrides the getters to read it, so
 * the base class's binding field stays null for this fragment.
 */
public static class SubscriptionInfoFragment extends NormalInfoFragment {
   /**
    * Filled by inflateBinding here and in WxInfoFragment; the base binding field is never set for
    * these fragments.
    */
   public EvdatraInfoBinding binding2;

   /**
    * Skips the per-view checks and the SuspendTask of the base class; refresh is requested before
    * onCreateView attaches the observers, and LiveData hands its latest value to each observer
    * once it becomes active.
    */
   @Override
   public void inflateBinding(LayoutInflater inflater) {
      this.binding2 = EvdatraInfoBinding.inflate(inflater);
      this.bindClicks();
      this.getViewModel().refresh(InfoType.Subscription);
   }

   @Override
   public final TextView getHintLine() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding2.hintLine;
   }

   @Override
   public final LinearLayout getRootLayout() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding2.root;
   }

   @Override
   public final TextView getVersionView() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding2.versionName;
   }

   @Override
   public final ImageView getQrImage() {
      EvdatraInfoBinding binding2 = this.binding2;
      if (binding2 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding2.qrBarcodeImage;
   }
}

/**
 * Same views as the base fragment, but taken from tester_evdatra_info and held in binding3. The
 * getters read binding3, so inherited methods such as bindClicks and onCreateView work on this
 * layout.
 */
public static final class TesterInfoFragment extends NormalInfoFragment {
   /**
    * Filled only by this class's inflateBinding.
    */
   public EvdatraInfoBinding binding3;

   @Override
   public final TextView getHintLine() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding3.hintLine;
   }

   @Override
   public final LinearLayout getRootLayout() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding3.root;
   }

   @Override
   public final TextView getVersionView() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding3.versionName;
   }

   @Override
   public final ImageView getQrImage() {
      EvdatraInfoBinding binding3 = this.binding3;
      if (binding3 == null) {
         KotlinRuntime.throwUninitialized("_binding");
         throw null;
      }
      return binding3.qrBarcodeImage;
   }

   /**
    * Same checks and failure message as the base version, but against tester_evdatra_info, storing
    * into binding3 and starting SuspendTask variant 1.
    */
   @Override
   public final void inflateBinding(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.tester_evdatra_info, null, false);
      // The cast runs before any view check, so a root that is not a LinearLayout fails here with
      // a ClassCastException rather than through FailureLog.
      LinearLayout root = (LinearLayout) view;
      // Bind the layout's views, reporting the first one that is missing
      int missingId = R.id.expiration_tvw;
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
                  this.binding3 = new EvdatraInfoBinding(root, hintLine, versionName, qrImage);
                  this.bindClicks();
                  CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 1), 3);
                  return;
               }
            }
         }
      }
      FailureLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}

/**
 * Reuses binding2 and the getters of SubscriptionInfoFragment; only the refresh type and the QR
 * click listener differ.
 */
public static final class WxInfoFragment extends SubscriptionInfoFragment {
   @Override
   public final void inflateBinding(LayoutInflater inflater) {
      this.binding2 = EvdatraInfoBinding.inflate(inflater);
      this.bindClicks();
      this.getViewModel().refresh(InfoType.Wechat);
   }

   /**
    * Called from inflateBinding after binding2 is set, so getQrImage has a binding to read.
    */
   @Override
   public final void bindClicks() {
      this.getQrImage().setOnClickListener(new ClickListener(4, this));
   }
}
}

/*
 * Hosts SubscriptionHomeFragment in the content area and drives LauncherViewModel. onCreate reads
 * an optional returnClazz extra into returnIntent, starts an address fetch in its own scope,
 * registers a back-press callback, and on a fresh start launches the subscription flow with the
 * subscription.enterDir extra (default 1). onStart re-subscribes to the model's glob LiveData, and
 * onOptionSelected uses returnIntent to go on to the class it names before finishing.
 */
package com.evdatra.jupiterpurchase;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityLambda;
import unnamed.ActivityUtils;
import unnamed.AddressFetchTask;
import unnamed.AppContext;
import unnamed.ConfigRepository;
import unnamed.CoroutineUtils;
import unnamed.HomeObserver;
import unnamed.LauncherViewModel;
import unnamed.MenuOption;
import unnamed.SubscribeCoroutine;
import unnamed.SubscriptionHomeFragment;
import unnamed.TimeoutUtil;
import unnamed.TypedWrapper;

public class SubscriptionHomeActivity extends FragmentActivity {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Stays null when the returnClazz extra is absent; onOptionSelected then just finishes.
    */
   public Intent returnIntent;
   public final ViewModelLazy viewModel$delegate;

   public final LauncherViewModel getViewModel() {
      return (LauncherViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // 2 is Configuration.ORIENTATION_LANDSCAPE; the action bar is hidden only in landscape.
      if (this.getResources().getConfiguration().orientation == 2) {
         ActionBar actionBar = this.getActionBar();
         if (actionBar != null) {
            actionBar.hide();
         }
      }

      Serializable returnClazz;
      // From API 33 the extra is read with the typed getSerializableExtra; older releases use the
      // untyped getSerializableExtra(String).
      if (Build.VERSION.SDK_INT >= 33) {
         // With Serializable.class as the type, any serializable value passes; the Class cast
         // below decides whether it can be used.
         returnClazz = this.getIntent().getSerializableExtra("returnClazz", Serializable.class);
      } else {
         returnClazz = this.getIntent().getSerializableExtra("returnClazz");
      }
      if (returnClazz != null) {
         // The extra is cast straight to Class, so a value of another type ends onCreate with a
         // ClassCastException.
         this.returnIntent = new Intent(this, (Class) returnClazz);
      }

      super.onCreate(savedInstanceState);
      ConfigRepository repo = ConfigRepository.INSTANCE;
      // Runs in a scope made by createScope rather than the activity's, and starts again on every
      // onCreate, including recreation.
      CoroutineUtils.launch(CoroutineUtils.createScope(), null, null, new AddressFetchTask(2, null, 0), 3);
      // Registered with this activity as lifecycle owner, so the callback is only active while the
      // activity is started and is removed when it is destroyed.
      OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), this, true, (Function1) new HomeObserver(this, 0));
      ActivityUtils.setup(this);
      ActivityUtils.observeError(this);
      // Only on a fresh start; after recreation the retained view model keeps its flow instead of
      // starting a second one.
      if (savedInstanceState == null) {
         int direction = this.getIntent().getIntExtra("subscription.enterDir", 1);
         LauncherViewModel viewModel = this.getViewModel();
         CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SubscribeCoroutine(viewModel, direction), 3);
      }

      // Runs on every onCreate, so a fragment restored after recreation is replaced by a new one
      // under the same tag.
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      transaction.replace(android.R.id.content, new SubscriptionHomeFragment(), "com.jupiter.purchase.SubscriptionHomeFragment");
      transaction.commit();
   }

   /** Runs the subscription flow of host's view model again. */
   public final void startSubscription(SubscriptionHomeActivity host) {
      LauncherViewModel viewModel = host.getViewModel();
      CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SubscribeCoroutine(viewModel, viewModel.entryDir), 3);
   }

   /** Option 1 continues watching through returnIntent; the others just leave the screen. */
   public final void onOptionSelected(int id) {
      if (id == 1 && this.returnIntent != null) {
         this.startActivity(this.returnIntent);
      }
      this.finishAfterTransition();
   }

   /** Lists the options that have a title; picking one runs its action. */
   public final void showOptions(List<MenuOption> options) {
      // The dialog's which index points into shown, not options: with options [A (no title), B, C]
      // the titles are [B, C] and which 0 runs B's action.
      List<MenuOption> shown = new ArrayList<>();
      for (MenuOption option : options) {
         if (option.getTitle() != null) {
            shown.add(option);
         }
      }
      CharSequence[] titles = new CharSequence[shown.size()];
      for (int i = 0; i < titles.length; i++) {
         titles[i] = shown.get(i).getTitle();
      }
      new AlertDialog.Builder(this).setItems(titles, (dialog, which) -> shown.get(which).getAction().invoke()).show();
   }

   @Override
   public final void onStart() {
      super.onStart();
      Log.d("SubscriptionHomeAct", "==> () Subscription home activity is started.");
      LiveData glob = this.getViewModel().glob;
      HomeObserver observer = new HomeObserver(this, 1);
      // Clearing this activity's observers first keeps repeated onStart calls from stacking a
      // second observer on glob.
      glob.removeObservers(this);
      glob.observe(this, new TypedWrapper(4, observer));
      Application application = AppContext.application;
   }

   /**
    * The view model is created lazily from the ActivityLambda suppliers; TimeoutUtil.initialize
    * runs once per activity instance, before onCreate.
    */
   public SubscriptionHomeActivity() {
      ActivityLambda factorySupplier = new ActivityLambda(this, 1);
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LauncherViewModel.class), new ActivityLambda(this, 2), factorySupplier, new ActivityLambda(this, 3));
      TimeoutUtil.initialize();
   }
}

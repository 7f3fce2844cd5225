package com.evdatra.jupiterpurchase;

import android.app.ActionBar;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;

import unnamed.ActivityLambda;
import unnamed.ActivityUtils;
import unnamed.AddressFetchTask;
import unnamed.AppContext;
import unnamed.BaseLayout;
import unnamed.ConfigRepository;
import unnamed.CoroutineContextHolder;
import unnamed.CoroutineUtils;
import unnamed.FragmentManagerHost;
import unnamed.FragmentTransactionBuilder;
import unnamed.FragmentUtils;
import unnamed.HomeObserver;
import unnamed.IntentHelper;
import unnamed.LauncherViewModel;
import unnamed.ModelLazy;
import unnamed.ObservableValue;
import unnamed.ReflectionFactory;
import unnamed.SubscribeCoroutine;
import unnamed.SubscriptionHomeFragment;
import unnamed.TimeoutUtil;
import unnamed.TypedWrapper;
import unnamed.ViewModelScopes;

public class SubscriptionHomeActivity extends CoroutineContextHolder {
   public static final int DEFAULT_FLAG = 0;
   public Intent returnIntent;
   public final ModelLazy viewModel$delegate;

   public final LauncherViewModel getViewModel() {
      return (LauncherViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Orientation 2 is landscape. The action bar is hidden only there.
      if (this.getResources().getConfiguration().orientation == 2) {
         ActionBar actionBar = this.getActionBar();
         if (actionBar != null) {
            actionBar.hide();
         }
      }

      Serializable returnClazz;
      // From API 33 the extra is read through IntentHelper; older releases use the untyped
      // getSerializableExtra(String).
      if (Build.VERSION.SDK_INT >= 33) {
         returnClazz = IntentHelper.getReturnClazz(this.getIntent());
      } else {
         returnClazz = this.getIntent().getSerializableExtra("returnClazz");
      }
      // returnIntent stays null when the caller passed no returnClazz.
      if (returnClazz != null) {
         this.returnIntent = new Intent(this, (Class) returnClazz);
      }

      super.onCreate(savedInstanceState);
      ConfigRepository repo = ConfigRepository.INSTANCE;
      CoroutineUtils.launch(CoroutineUtils.newScope(), null, null, new AddressFetchTask(2, null, 0), 3);
      BaseLayout.register(this.getDispatcher(), this, new HomeObserver(this, 0));
      ActivityUtils.prepare(this);
      // Runs only on first creation, so a recreated activity does not start the subscription
      // coroutine again. enterDir defaults to 1.
      if (savedInstanceState == null) {
         int direction = this.getIntent().getIntExtra("subscription.enterDir", 1);
         LauncherViewModel viewModel = this.getViewModel();
         CoroutineUtils.launch(ViewModelScopes.of(viewModel), null, null, new SubscribeCoroutine(viewModel, direction, null), 3);
      }

      FragmentManagerHost fragmentHost = this.getFragmentHost();
      FragmentTransactionBuilder transaction = FragmentUtils.beginTransaction(fragmentHost, fragmentHost);
      // The home fragment fills the whole content view under a fixed tag.
      transaction.addOp(android.R.id.content, new SubscriptionHomeFragment(), "com.jupiter.purchase.SubscriptionHomeFragment", 2);
      transaction.commit();
   }

   @Override
   public final void onStart() {
      super.onStart();
      Log.d("SubscriptionHomeAct", "==> () Subscription home activity is started.");
      // glob is observed with the activity as owner, and this runs on every onStart.
      ObservableValue glob = this.getViewModel().glob;
      HomeObserver observer = new HomeObserver(this, 1);
      glob.observe(this, new TypedWrapper(4, observer));
      Application application = AppContext.application;
   }

   /**
    * The view-model delegate gets its store, factory and extras through ActivityLambda variants 2,
    * 1 and 3. TimeoutUtil.initialize runs after the delegate is set.
    */
   public SubscriptionHomeActivity() {
      ActivityLambda factorySupplier = new ActivityLambda(this, 1);
      this.viewModel$delegate = new ModelLazy(ReflectionFactory.classOf(LauncherViewModel.class), new ActivityLambda(this, 2), factorySupplier, new ActivityLambda(this, 3));
      TimeoutUtil.initialize();
   }
}

/*
 * Provides Hilt injection for LeadKYCDashboardFragment through FragmentComponentManager. On the
 * first attach it caches a wrapper around the host context, then lazily creates the component,
 * casts it to LeadKycDashboardInjector and calls inject. getContext and onGetLayoutInflater return
 * that wrapper or a new one bound to this fragment, and default ViewModels come from Hilt's
 * fragment factory. Injection requires super.onAttach to have run first, since the wrapper is
 * built from super.getContext().
 */
package app.kyc.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.LeadKYCDashboardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseLeadKycDashboardFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

   /**
    * Reused on every attach; the Activity overload checks that it still belongs to the current
    * activity.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile with the locked recheck in generatedComponent(), so concurrent callers share one manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Becomes true before inject is called, so a reattach skips injection even if the first inject
    * threw.
    */
   public boolean injected;

   public BaseLeadKycDashboardFragment() {
      super();
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * The layout id goes to Fragment, which inflates it as the default view.
    */
   public BaseLeadKycDashboardFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Passes when no wrapper exists yet or the wrapper's activity matches the new one; otherwise
      // it fails.
      dagger.hilt.internal.Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Inject only on the first attach
      if (!this.injected) {
         this.injected = true;
         LeadKycDashboardInjector injector = (LeadKycDashboardInjector) this.generatedComponent();
         LeadKYCDashboardFragment fragment = (LeadKYCDashboardFragment) this;
         injector.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Throws ClassCastException unless the component implements LeadKycDashboardInjector.
         LeadKycDashboardInjector injector = (LeadKycDashboardInjector) this.generatedComponent();
         LeadKYCDashboardFragment fragment = (LeadKYCDashboardFragment) this;
         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The lock-free first read covers the common case; the second read under the lock prevents
      // creating two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      // Builds the wrapper only once, so a later host context never replaces the first.
      if (this.contextWrapper == null) {
         Context parentContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
      }
   }

   @Override
   public final Context getContext() {
      // Null whenever super.getContext() is null, including after detach.
      if (super.getContext() == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the fragment's default factory and delegates to it for ViewModels it
      // does not provide.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

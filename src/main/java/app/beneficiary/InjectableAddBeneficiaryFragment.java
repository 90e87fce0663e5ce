/*
 * Fragment base that ties one fragment instance to a lazily created Hilt component manager,
 * injects it at most once, and hands out wrapped contexts. On attach the wrapper context is built
 * first. Then the component is fetched, cast to AddBeneficiaryComponent, and inject() is called.
 * After that, getContext, onGetLayoutInflater and the default ViewModel factory all go through
 * Hilt's fragment helpers.
 */
package app.beneficiary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base that obtains a Hilt fragment component for this fragment and serves getContext and
 * inflation through a ContextWrapper.
 */
public abstract class InjectableAddBeneficiaryFragment extends Fragment implements GeneratedComponentManager<Object> {

   /**
    * Built once from the host context and then kept; nothing here resets it, and the activity
    * check in onAttach(Activity) relies on that.
    */
   public ContextWrapper componentContext;
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully constructed
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set before inject() runs, so injection happens at most once per instance, even if both attach
    * overloads run or a later attach follows an injection that threw.
    */
   public boolean injected = false;

   public InjectableAddBeneficiaryFragment() {}

   public InjectableAddBeneficiaryFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A repeat attach must come from the same activity as the existing wrapper; a different one
      // fails the state check instead of reusing a stale wrapper.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         AddBeneficiaryComponent component = (AddBeneficiaryComponent) generatedComponent();
         // The cast checks that this base is only used by the concrete fragment.
         AddBeneficiaryFragment fragment = (AddBeneficiaryFragment) this;
         component.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         AddBeneficiaryComponent component = (AddBeneficiaryComponent) generatedComponent();
         AddBeneficiaryFragment fragment = (AddBeneficiaryFragment) this;
         component.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      if (componentContext == null) {
         // Reads super.getContext() because this class's getContext() returns the wrapper and
         // calls back into this method.
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
      }
   }

   @Override
   public final Context getContext() {
      // Null whenever super.getContext() is null, including after detach.
      if (super.getContext() == null) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

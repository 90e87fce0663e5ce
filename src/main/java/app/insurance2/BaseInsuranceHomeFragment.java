/*
 * Injects dependencies into InsuranceHomeFragment through Hilt's FragmentComponentManager. The
 * first attach wraps the host context, creates the component with double-checked locking, casts it
 * to InsuranceHomeInjector and calls inject. From then on, getContext and onGetLayoutInflater
 * return contexts bound to this fragment, and ViewModels come from a Hilt factory. The wrapper and
 * the injected flag persist across attaches, so the work happens once per instance.
 */
package app.insurance2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseInsuranceHomeFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

   /**
    * Wrapper around the host context, reused by every later getContext call and checked on
    * reattach.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile, read outside the lock in generatedComponent(); without it a half-built manager could be seen.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Guards only the creation of componentManager inside generatedComponent.
    */
   public final Object componentLock;
   public boolean injected;

   public BaseInsuranceHomeFragment() {
      super();
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Hands the layout id to Fragment, which inflates it as the default view.
    */
   public BaseInsuranceHomeFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Rejects a reattach to a different activity, because the cached wrapper would still point
      // at the old one.
      dagger.hilt.internal.Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Placed after super.onAttach so super.getContext() already returns the new host.
      this.initContextWrapper();
      // Inject only on the first attach
      if (!this.injected) {
         this.injected = true;
         InsuranceHomeInjector injector = (InsuranceHomeInjector) this.generatedComponent();
         InsuranceHomeFragment fragment = (InsuranceHomeFragment) this;
         injector.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // A component that does not implement InsuranceHomeInjector makes this cast throw
         // ClassCastException.
         InsuranceHomeInjector injector = (InsuranceHomeInjector) this.generatedComponent();
         InsuranceHomeFragment fragment = (InsuranceHomeFragment) this;
         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a context wrapped with this fragment, so they can resolve the
      // fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      // The manager creates and caches the component itself; this method only guarantees a single
      // manager.
      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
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
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

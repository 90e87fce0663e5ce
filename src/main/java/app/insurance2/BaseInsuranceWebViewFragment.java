/*
 * Wires Hilt injection into InsuranceWebViewFragment. Attaching builds a cached context wrapper
 * and, once per instance, fetches the component lazily, casts it to InsuranceWebViewInjector and
 * calls inject. The wrapped context is also returned by getContext and used by the layout
 * inflater, and ViewModels go through Hilt's fragment factory. Both onAttach overloads share the
 * same injected flag, so only the first one to run injects.
 */
package app.insurance2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.insurance.InsuranceWebViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseInsuranceWebViewFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

   /**
    * Built lazily from the host context and then returned by getContext for the rest of the
    * fragment's life.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked read in generatedComponent() sees a fully constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Shared by both onAttach overloads, so injection happens at most once per instance.
    */
   public boolean injected;

   public BaseInsuranceWebViewFragment() {
      super();
      this.componentLock = new Object();
      this.injected = false;
   }

   public BaseInsuranceWebViewFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Allows a repeat attach only to the activity the existing wrapper already belongs to.
      dagger.hilt.internal.Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Inject only on the first attach
      if (!this.injected) {
         this.injected = true;
         // Requires the component to implement InsuranceWebViewInjector; otherwise the cast throws
         // ClassCastException.
         InsuranceWebViewInjector injector = (InsuranceWebViewInjector) this.generatedComponent();
         InsuranceWebViewFragment fragment = (InsuranceWebViewFragment) this;
         injector.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         InsuranceWebViewInjector injector = (InsuranceWebViewInjector) this.generatedComponent();
         InsuranceWebViewFragment fragment = (InsuranceWebViewFragment) this;
         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater's context lets views created for this fragment reach its component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the first caller to take the lock builds the manager, and the
      // rest reuse it.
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
      if (this.contextWrapper == null) {
         Context parentContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
      }
   }

   @Override
   public final Context getContext() {
      // While detached this returns null instead of building a wrapper around a missing host
      // context.
      if (super.getContext() == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Unhandled ViewModel classes fall back to the fragment's own default factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

/*
 * Supplies Hilt injection to QuaritecProductFragment. Attaching wraps the host context once, and
 * the first attach also builds the component through a double-checked FragmentComponentManager,
 * casts it to QuaritecProductInjector and calls inject. Afterwards getContext returns the cached
 * wrapper, inflated views get a fragment-bound context, and ViewModels are created by Hilt's
 * factory, which falls back to the fragment's default one. The injected flag and the wrapper
 * persist across detach and reattach.
 */
package app.quaritec.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.quaritec.product.QuaritecProductFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseQuaritecProductFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

   /**
    * Single wrapper per instance, created from the first non-null host context.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so that the double-checked creation in generatedComponent() gives other threads a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Used only to serialize the creation of componentManager.
    */
   public final Object componentLock;
   public boolean injected;

   public BaseQuaritecProductFragment() {
      super();
      this.componentLock = new Object();
      this.injected = false;
   }

   public BaseQuaritecProductFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Blocks reuse of this instance under a different activity, because its cached wrapper would
      // still refer to the first one.
      dagger.hilt.internal.Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Runs after super.onAttach, since the wrapper reads super.getContext(), which the attach
      // sets.
      this.initContextWrapper();
      // Inject only on the first attach
      if (!this.injected) {
         this.injected = true;
         QuaritecProductInjector injector = (QuaritecProductInjector) this.generatedComponent();
         QuaritecProductFragment fragment = (QuaritecProductFragment) this;
         injector.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // The cast throws ClassCastException if the component does not implement
         // QuaritecProductInjector.
         QuaritecProductInjector injector = (QuaritecProductInjector) this.generatedComponent();
         QuaritecProductFragment fragment = (QuaritecProductFragment) this;
         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated here see this fragment's wrapped context and can reach its component.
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
      // The component is created and cached inside the manager; this call only returns it.
      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      // Skips creation once a wrapper exists, so repeated getContext calls return the same object.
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

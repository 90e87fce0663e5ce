/*
 * Gives the DMTLoginFragment subclass Hilt injection through FragmentComponentManager. On attach
 * it wraps the host context, lazily builds the fragment component, casts it to DmtLoginInjector
 * and calls inject. getContext, the layout inflater and the default ViewModel factory then all
 * hand out Hilt-aware objects backed by that same component. super.onAttach must run before
 * initContextWrapper, because the wrapper is built from super.getContext(), which the attach sets.
 */
package app.dmt.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseDmtLoginFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

   /**
    * Cached wrapper around the host context, built once and reused by getContext and the attach
    * check.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile pairs with the locked null check in generatedComponent(), so the manager is created at most once.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Set before inject runs, so neither a later attach nor a retry after a failing inject injects
    * again.
    */
   public boolean injected;

   public BaseDmtLoginFragment() {
      super();
      this.componentLock = new Object();
      this.injected = false;
   }

   public BaseDmtLoginFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails only when a wrapper already exists for a different activity; on the first attach
      // contextWrapper is still null, so it passes.
      dagger.hilt.internal.Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Inject only on the first attach
      if (!this.injected) {
         this.injected = true;
         // Throws ClassCastException if the component does not implement DmtLoginInjector.
         DmtLoginInjector injector = (DmtLoginInjector) this.generatedComponent();
         DMTLoginFragment fragment = (DMTLoginFragment) this;
         injector.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         DmtLoginInjector injector = (DmtLoginInjector) this.generatedComponent();
         DMTLoginFragment fragment = (DMTLoginFragment) this;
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
      // The unlocked check keeps later calls lock-free; the locked recheck stops two threads that
      // both saw null from building two managers.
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
      // Never replaced once set, so every later call keeps the wrapper made from the first host
      // context.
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
      // Hilt's factory receives the fragment's own default factory as the delegate for ViewModels
      // it does not provide.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

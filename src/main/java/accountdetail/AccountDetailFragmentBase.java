/*
 * Connects a fragment to Hilt's FragmentComponentManager so it can be injected. On attach it wraps
 * the host context once, builds the component lazily and calls inject() through
 * AccountDetailInjector a single time. getContext() returns that wrapper, inflation wraps its
 * inflater around this fragment, and the default ViewModel factory comes from Hilt with the
 * framework factory as fallback. The contextWrapper, componentManager and injected fields carry
 * this state, and a wrapper can only be built once super.onAttach has given the fragment a
 * context.
 */
package accountdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class AccountDetailFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Never reset, so detaching and re-attaching the same instance does not inject a second time.
    */
   public boolean injected = false;

   public AccountDetailFragmentBase() {
   }

   public AccountDetailFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Passes on a first attach, when there is no wrapper yet, and later only if the cached
      // wrapper still resolves to this activity, since the wrapper and injected objects were built
      // for the first host.
      dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContextWrapper();
      if (!this.injected) {
         // Setting the flag before inject() runs means a second pass through either onAttach
         // overload skips injection.
         this.injected = true;
         ((AccountDetailInjector)this.generatedComponent()).inject();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Unlike the Activity overload, this path keeps an existing wrapper without checking which
      // activity it came from.
      this.initializeContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((AccountDetailInjector)this.generatedComponent()).inject();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this fragment get a context wrapped around the fragment, not just the
      // host.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      // The component returned here is what onAttach casts to the injector interface.
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }

   @Override
   public final Context getContext() {
      // Null whenever super.getContext() is null, including after detach.
      if (super.getContext() == null) {
         return null;
      } else {
         this.initializeContextWrapper();
         return this.contextWrapper;
      }
   }
}

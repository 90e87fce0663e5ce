/*
 * Base fragment that wires its subclass into a dependency component. Attaching builds one context
 * wrapper, then fetches the component from generatedComponent() and calls injectKycWebView() at
 * most once per instance. getContext() and the layout inflater hand out that wrapper rather than
 * the raw host context.
 */
package app.dmt.kycwebview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.dmt.banklimit.kycWebview.KycWebViewFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltKycWebViewFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * Acts as a one-shot guard: both onAttach overloads can run for one attach, and only the first
    * to reach the check injects.
    */
   public boolean injected;

   public HiltKycWebViewFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public HiltKycWebViewFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // On re-attach the wrapper already exists, so the new activity must be the one found behind
      // it; otherwise the check fails with this message.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      if(!this.injected) {
         this.injected = true;
         KycWebViewComponent component = (KycWebViewComponent)this.generatedComponent();
         KycWebViewFragment fragment = (KycWebViewFragment)this;
         component.injectKycWebView();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // The androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
      // activity, so that overload normally injects first and the steps below find the work
      // already done.
      super.onAttach(context);
      this.injectIfNeeded();
      if(!this.injected) {
         this.injected = true;
         KycWebViewComponent component = (KycWebViewComponent)this.generatedComponent();
         KycWebViewFragment fragment = (KycWebViewFragment)this;
         component.injectKycWebView();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Builds a fresh inflater over a context wrapper made for this fragment, so inflated views
      // get that wrapper as their context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Uses double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock keeps it to one instance.
      if(this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      Context context;
      // Null whenever super.getContext() is null, including after detach.
      if(super.getContext() == null) {
         context = null;
      } else {
         this.injectIfNeeded();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void injectIfNeeded() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         // This line is reached only once super.getContext() is non-null, either after attach or
         // from the guarded getContext(); the wrapper made here is then reused.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }

   }
}

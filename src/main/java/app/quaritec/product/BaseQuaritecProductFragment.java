package app.quaritec.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.quaritec.product.QuaritecProductFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Attach, context and component handling for the product fragment; every override is final, so
 * subclasses cannot skip it.
 */
public abstract class BaseQuaritecProductFragment extends Fragment implements vo.b_2 {

   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   /**
    * Volatile so that the double-checked creation in b() gives other threads a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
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
      // Runs before initContextWrapper, because super.getContext() is non-null only after the base
      // attach.
      super.onAttach(activity);
      // True on the first attach, or when the activity matches the one the existing wrapper
      // resolves to.
      cn.b_2.F((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Inject only on the first attach
      if (!this.injected) {
         // Set before inject(), so a later attach, or one after inject() threw, never injects
         // twice.
         this.injected = true;
         QuaritecProductInjector injector = (QuaritecProductInjector) this.b();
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
         QuaritecProductInjector injector = (QuaritecProductInjector) this.b();
         QuaritecProductFragment fragment = (QuaritecProductFragment) this;
         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object b() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.b();
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context parentContext = super.getContext();
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
      }
   }

   @Override
   public final Context getContext() {
      // Null only before the first attach; once built, the wrapper is returned even after detach.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return to.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }
}

/*
 * Abstract base over ToolbarFragment that attaches a Hilt FragmentComponentManager to the fragment
 * and performs injection once on first attach. Either onAttach overload creates a context wrapper
 * from the base context. The first attach then casts generatedComponent() to
 * SelfieUploadEntryPoint and calls inject(). getContext and onGetLayoutInflater return wrapped
 * contexts, and view models are created through Hilt's fragment factory. Because it casts itself
 * to SelfieUploadFragment, attaching works only for that subclass.
 */
package app.selfie.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadFragment;

import dagger.hilt.internal.Preconditions;

import app.hilt.ToolbarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSelfieUploadFragment
        extends ToolbarFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the lock-free null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public final Object componentLock = new Object();

  public HiltSelfieUploadFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // The lock is needed only on first use; the repeated null check inside it keeps a single
    // manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      // Base context from the superclass, since this class's getContext() would re-enter this
      // method.
      Context baseContext = super.getContext();
      this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
    }
  }

  @Override
  public final Context getContext() {
    // Null whenever super.getContext() is null, including after detach.
    if (super.getContext() == null) {
      return null;
    }
    this.ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // An existing wrapper must come from this same activity, otherwise the check fails with this
    // message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! " +
         "Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    // Set before inject(), so the fragment is injected once even when attached again.
    if (!this.injected) {
      this.injected = true;
      SelfieUploadEntryPoint entryPoint = (SelfieUploadEntryPoint) this.generatedComponent();
      SelfieUploadFragment fragment = (SelfieUploadFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // No same-activity check here, unlike the Activity overload.
    super.onAttach(context);
    this.ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      SelfieUploadEntryPoint entryPoint = (SelfieUploadEntryPoint) this.generatedComponent();
      SelfieUploadFragment fragment = (SelfieUploadFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater it gets from the superclass rather than reusing contextWrapper.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Injects the fragment through a Hilt component that is created only on first use and injected at
 * most once. On attach the host context is wrapped and stored in componentContext.
 * generatedComponent lazily creates the FragmentComponentManager under componentLock, and the
 * component is cast to SuccessInjector before inject is called. The injected flag spans both
 * onAttach overloads. getContext and inflated views use the wrapper, and ViewModel factory lookup
 * goes through DefaultViewModelFactories with Fragment's own factory passed in.
 */
package app.lead.thankyou;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.lead.esign.success.SuccessFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SuccessFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked read in generatedComponent is safe to do without the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Wrapper for the first host context; it is reused afterwards and checked against the activity
     * on each Activity attach.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;

    public SuccessFragmentBase() {
    }

    /**
     * Hands the layout id to Fragment, which inflates it in its default onCreateView.
     */
    public SuccessFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Fails with an exception if this instance is attached to a different activity than the
        // one its wrapper was made from.
        Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        // Only the first attach reaches inject, because the flag is raised before the call.
        if (!this.injected) {
            this.injected = true;
            app.lead.thankyou.SuccessInjector injector = (app.lead.thankyou.SuccessInjector) generatedComponent();
            // Fails fast if another fragment extends this base
            SuccessFragment fragment = (SuccessFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        injectIfNecessary();
        // Normally already true by now: androidx super.onAttach(context) runs the Activity
        // overload when an activity hosts the fragment.
        if (!this.injected) {
            this.injected = true;
            SuccessInjector injector = (SuccessInjector) generatedComponent();
            SuccessFragment fragment = (SuccessFragment) this;
            injector.inject();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive the component wrapper as their context.
        return android.view.LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (this.componentManager == null) {
            // Re-checking inside the lock keeps a second thread from replacing a manager created
            // while it waited.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        // Created only when null, so the first host context is the one that stays wrapped.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Lazily builds the wrapper when getContext is called before the attach path has done so.
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

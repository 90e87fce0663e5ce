/*
 * Adds Hilt injection to the lead registration fragment on top of ToolbarFragment. A component
 * manager is made on first need, injection runs once at the first attach, and the context,
 * inflater and ViewModel factory are wrapped to resolve through that component. Attach runs the
 * superclass first, then the host check, the wrapper and injection.
 */
package app.lead.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.ToolbarFragment;
import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.lead.registration.LeadRegFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LeadRegFragmentBase extends ToolbarFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once from the first attach's context and kept for later attaches.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that threads skipping the lock still see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector call, so injection happens once per instance even if both
     * onAttach overloads run.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to an activity other than the wrapper's fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LeadRegInjector injector = (LeadRegInjector) generatedComponent();
            // Fails fast if this base is used by another fragment type
            LeadRegFragment fragment = (LeadRegFragment) this;
            injector.injectLeadReg();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LeadRegInjector injector = (LeadRegInjector) generatedComponent();
            LeadRegFragment fragment = (LeadRegFragment) this;
            injector.injectLeadReg();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is rewrapped so that inflated views see a context bound to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; the inner check keeps two racing
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built once and kept after detach; getContext returns it only while attached.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);

        }
    }

    @Override
    public final Context getContext() {
        // Null while detached, though the wrapper itself is kept.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that ViewModels here can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

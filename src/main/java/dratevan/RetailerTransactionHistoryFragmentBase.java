/*
 * Adds Hilt injection and a component-bound context on top of ToolbarFragment for
 * RetailerTransactionHistoryFragment. Attaching creates one context wrapper from the host context.
 * It then casts the lazily built component to DrateVanInjector and calls its injection method once
 * per instance. getContext and onGetLayoutInflater give out the wrapped context rather than the
 * host. Only the component manager's creation is locked; the wrapper and the injected flag are
 * plain fields. No constructor is declared, so subclasses use the implicit no-argument one.
 */
package dratevan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.ToolbarFragment;

import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt injection base over ToolbarFragment. Only RetailerTransactionHistoryFragment may extend it,
 * and its component must implement DrateVanInjector.
 */
public abstract class RetailerTransactionHistoryFragmentBase extends ToolbarFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach or the first getContext call with a host, then reused; a later
     * attach to a different activity fails the check in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked check in generatedComponent is safe.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Not cleared on detach, so injection happens once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Skipped on the first attach, when contextWrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        // Both onAttach overloads may run for one attach, and this flag keeps injection to one
        // run; because it is set first, a failed injection is not repeated.
        if (!injected) {
            injected = true;
            // ClassCastException here means the component does not implement DrateVanInjector.
            DrateVanInjector injector = (DrateVanInjector) generatedComponent();
            // Fails early if this base is not a RetailerTransactionHistoryFragment.
            RetailerTransactionHistoryFragment fragment = (RetailerTransactionHistoryFragment) this;
            injector.injectRetailerTransactionHistory();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DrateVanInjector injector = (DrateVanInjector) generatedComponent();
            // Fails early if this base is not a RetailerTransactionHistoryFragment.
            RetailerTransactionHistoryFragment fragment = (RetailerTransactionHistoryFragment) this;
            injector.injectRetailerTransactionHistory();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so inflated views resolve through this fragment's
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager once; later calls avoid the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper lazily so getContext works before onAttach has built it.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives Hilt's fragment view-model factory the default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

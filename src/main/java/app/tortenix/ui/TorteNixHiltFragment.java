/*
 * Gives a Fragment subclass a Hilt component manager, made on first request under a lock, and a
 * context wrapper made once from the host context. Whichever attach callback runs first casts the
 * component to the injector and calls inject exactly once. The wrapper is then checked against
 * later host activities. The fragment's inflater and default ViewModel factory are routed through
 * Hilt helpers for this fragment.
 */
package app.tortenix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects {@link com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryFragment} on its first attach.
 */
public abstract class TorteNixHiltFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null test in generatedComponent see a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flips to true before injecting, so a nested call to the other onAttach overload does nothing
     * further.
     */
    public boolean injected = false;

    public TorteNixHiltFragment() {
    }

    public TorteNixHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Rechecked inside componentLock so concurrent first calls still create only one manager.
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
     * Stays set after it is first built; onAttach(Activity) compares its activity with each new
     * host.
     */
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() since this class's getContext would call back here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TorteNixFragmentInjector injector = (TorteNixFragmentInjector) generatedComponent();
            // Both casts throw ClassCastException if the component or this object is not of the
            // expected type.
            CashWithdrawalLimitHistoryFragment fragment = (CashWithdrawalLimitHistoryFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity throws IllegalStateException here, before any
        // injection check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TorteNixFragmentInjector injector = (TorteNixFragmentInjector) generatedComponent();
            CashWithdrawalLimitHistoryFragment fragment = (CashWithdrawalLimitHistoryFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, independent of contextWrapper, so views inflated through it get
        // a Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt receives the superclass factory and returns the one used when this fragment's
        // ViewModelProvider is given none.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

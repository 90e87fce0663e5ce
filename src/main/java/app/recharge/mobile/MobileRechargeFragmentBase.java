/*
 * Brings Hilt injection to the mobile recharge fragment. A FragmentComponentManager is created on
 * first demand, one injection runs at the first attach, and the context, layout inflater and
 * ViewModel factory are wrapped so they resolve through that component. Each attach runs the
 * superclass, then the host check, then the wrapper, then injection, and the final hooks keep
 * subclasses from changing that order.
 */
package app.recharge.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.recharge.mobile.MobileRechargeFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MobileRechargeFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Made from the first attach's context and reused afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that a manager published inside the lock is fully visible to readers that never
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked true before the injector runs, so a second or nested attach skips injection.
     */
    public boolean injected = false;

    public MobileRechargeFragmentBase() {}

    /**
     * Hands the layout id to Fragment so that it inflates that layout by default.
     */
    public MobileRechargeFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the message below if the existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MobileRechargeInjector injector = (MobileRechargeInjector) generatedComponent();
            // Fails fast if this base is used by another fragment type
            MobileRechargeFragment fragment = (MobileRechargeFragment) this;
            injector.injectMobileRecharge();
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MobileRechargeInjector injector = (MobileRechargeInjector) generatedComponent();
            MobileRechargeFragment fragment = (MobileRechargeFragment) this;
            injector.injectMobileRecharge();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater is rewrapped so that inflated views get a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once a manager exists; the second, under the lock, keeps
        // concurrent callers from making two.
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
     * Created only once. It outlives detach, but getContext returns it only while attached.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);

        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments get null here, even though the wrapper is still held.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt so that ViewModels made here can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

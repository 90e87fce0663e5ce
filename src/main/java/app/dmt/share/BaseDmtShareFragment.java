/*
 * Gives the share fragment Hilt support. A FragmentComponentManager is made on first need and the
 * host context is wrapped once. The first attach casts the component to DmtShareFragmentInjector
 * and passes this fragment to it. The injected flag is shared by both attach overloads, so the
 * injector runs once per instance. getContext, the layout inflater and the view-model factory are
 * all routed through Hilt.
 */
package app.dmt.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.dmt.receipt.share.DmtShareFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDmtShareFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Assigned once under componentLock. Volatile makes that write visible to the check made
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseDmtShareFragment() {
    }

    public BaseDmtShareFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The cached wrapper must lead to the attaching activity, or IllegalStateException is
        // thrown. A first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set first so that nothing injects twice. Casting this requires the instance to be a
            // DmtShareFragment.
            injected = true;
            ((DmtShareFragmentInjector) generatedComponent())
                    .injectDmtShareFragment((DmtShareFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DmtShareFragmentInjector)generatedComponent())
                    .injectDmtShareFragment((DmtShareFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater resolve to a context wrapper bound to this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test is the fast path, and the retest under the lock ensures that only one
        // manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext() because this class's getContext() delegates here and would
            // loop.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Reached only while a host is attached. It creates the wrapper if attach has not made it
        // yet.
        ensureContextWrapper();
        return contextWrapper;
    }
}

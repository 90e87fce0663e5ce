/*
 * Adds Hilt injection to a fragment. Attaching builds a cached wrapper of the host context, then
 * injects a single time. Injection goes through the component from one lazily created
 * FragmentComponentManager, cast to TaltazoFragmentInjector. The wrapper later serves getContext
 * and is applied to the layout inflater.
 */
package app.taltazo.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltTaltazoFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Only flips from false to true; nothing resets it, so detach and reattach never repeat
     * injection.
     */
    public boolean injected = false;
    /**
     * Volatile so a manager built under componentLock is seen fully built by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltTaltazoFragment() {
        super();
    }

    public HiltTaltazoFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Activity activity) {
        super.onAttach(activity);
        // Refuses a second attach to another activity with IllegalStateException, because the
        // cached wrapper cannot be rebuilt for the new host.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            // Marked before injecting, so a nested attach during injection skips it.
            injected = true;
            // ClassCastException here means the component does not implement
            // TaltazoFragmentInjector.
            TaltazoFragmentInjector injector = (TaltazoFragmentInjector) generatedComponent();
            TaltazoFragment fragment = (TaltazoFragment) this;
            injector.injectTaltazoFragment();
        }
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            TaltazoFragmentInjector injector = (TaltazoFragmentInjector) generatedComponent();
            TaltazoFragment fragment = (TaltazoFragment) this;
            injector.injectTaltazoFragment();
        }
    }

    @Override public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment rather than the plain activity.
        return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Fast path: once the manager exists, no thread takes componentLock again.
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
            // Reads the raw host context, since this class's getContext depends on this method and
            // would loop.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

/*
 * Supplies a Fragment subclass with a Hilt component, created lazily and shared under a lock, and
 * with a Hilt context wrapper built once from the host context. On whichever attach callback runs
 * first, it asks the component for its injector and runs a single inject call. Inflation and the
 * default ViewModel factory both go through Hilt helpers bound to this fragment.
 */
package app.taltazo.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.taltazo.otp.TaltazoOtpFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects {@link com.renreren.mahaepay_aeps.ui.taltazo.otp.TaltazoOtpFragment} on its first attach.
 */
public abstract class TaltazoOtpHiltFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before inject() so the other onAttach overload, which can run within the first, skips
     * injection.
     */
    public boolean injected = false;

    public TaltazoOtpHiltFragment() {
    }

    public TaltazoOtpHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test avoids locking once the manager exists; the inner one
        // prevents two managers being created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The casts in onAttach assume the returned component implements
        // TaltazoOtpFragmentInjector, else ClassCastException.
        return componentManager.generatedComponent();
    }

    /**
     * Kept for the fragment's lifetime; no code here resets it after detach.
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
            // super.getContext() avoids recursing through this class's getContext.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TaltazoOtpFragmentInjector injector = (TaltazoOtpFragmentInjector) generatedComponent();
            TaltazoOtpFragment fragment = (TaltazoOtpFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a stored wrapper's activity differs from the new
        // one, as happens if the fragment is reattached elsewhere.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TaltazoOtpFragmentInjector injector = (TaltazoOtpFragmentInjector) generatedComponent();
            TaltazoOtpFragment fragment = (TaltazoOtpFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so inflated views get a Hilt context even if
        // contextWrapper exists.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt, which returns the factory this fragment's view
        // models use by default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

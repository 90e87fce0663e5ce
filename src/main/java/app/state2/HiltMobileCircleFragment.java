/*
 * Gives a fragment Hilt injection. Attaching wraps the host context once and injects once, through
 * the component cast to MobileCircleFragmentInjector. The component comes from one lazily built
 * FragmentComponentManager. getContext and inflated views then see the fragment-bound wrapper
 * rather than the raw activity.
 */
package app.state2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMobileCircleFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach and is never cleared, so later calls reuse it.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager only; reads after creation take no lock.
     */
    public final Object componentLock = new Object();

    public HiltMobileCircleFragment() {
        super();
    }

    /**
     * Passes the layout resource to Fragment, which inflates it as this fragment's view.
     */
    public HiltMobileCircleFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when no wrapper exists, or on a reattach to the
        // same activity; any other host throws.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            // Flag flips first, so any second attach, with either overload, skips injection.
            injected = true;
            MobileCircleFragmentInjector injector = (MobileCircleFragmentInjector) generatedComponent();
            MobileCircleFragment fragment = (MobileCircleFragment) this;
            injector.injectMobileCircleFragment();
        }
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            MobileCircleFragmentInjector injector = (MobileCircleFragmentInjector) generatedComponent();
            MobileCircleFragment fragment = (MobileCircleFragment) this;
            injector.injectMobileCircleFragment();
        }
    }

    @Override public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context with this fragment, so inflated views get a fragment-bound
        // context instead of the activity itself.
        return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock because another thread may have built the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Creates the wrapper here if getContext is called after attach but before onAttach has
        // built it.
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives DefaultViewModelFactories the framework's default factory and returns the factory
        // it builds for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

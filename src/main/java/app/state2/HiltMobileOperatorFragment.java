/*
 * Hooks a fragment into Hilt injection. Each onAttach overload calls super, builds the context
 * wrapper, and injects once through MobileOperatorFragmentInjector. That injector is the component
 * from a lazily built FragmentComponentManager. The wrapper is reused for getContext and layout
 * inflation, and view-model lookups go through DefaultViewModelFactories.
 */
package app.state2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileOperatorFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMobileOperatorFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Shared by getContext, onGetLayoutInflater checks and the activity-attach check, which
     * compares its activity with the new one.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Written once under componentLock; volatile makes that single write visible to readers that
     * skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltMobileOperatorFragment() {
        super();
    }

    public HiltMobileOperatorFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Activity activity) {
        super.onAttach(activity);
        // For example, attaching to activity A and later to activity B finds A through the cached
        // wrapper and throws.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is only built here after super.onAttach, because the superclass context is
        // null before that.
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            MobileOperatorFragmentInjector injector = (MobileOperatorFragmentInjector) generatedComponent();
            MobileOperatorFragment fragment = (MobileOperatorFragment) this;
            injector.injectMobileOperatorFragment();
        }
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            // Later attaches leave this true, so injected members keep the values from the first
            // attach.
            injected = true;
            MobileOperatorFragmentInjector injector = (MobileOperatorFragmentInjector) generatedComponent();
            MobileOperatorFragment fragment = (MobileOperatorFragment) this;
            injector.injectMobileOperatorFragment();
        }
    }

    @Override public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the current inflater's context, unlike
        // contextWrapper, which is cached.
        return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Only one manager is ever created per fragment instance.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reading getContext from this class here would recurse into initContextWrapper, so
            // the superclass value is used.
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
        // The framework default factory is handed over so DefaultViewModelFactories can build the
        // factory this fragment returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

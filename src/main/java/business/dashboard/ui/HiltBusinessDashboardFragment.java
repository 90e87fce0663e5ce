/*
 * Prepares a fragment for Hilt injection. On attach, after super, it builds a wrapper of the host
 * context once. It then injects once through the component of a lazily created
 * FragmentComponentManager, cast to BusinessDashboardFragmentInjector. getContext returns that
 * wrapper while attached and null otherwise, and inflation and view-model factories are routed
 * through Hilt helpers.
 */
package business.dashboard.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBusinessDashboardFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach; afterwards it keeps the wrapper of the first host context.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only while componentManager is still null.
     */
    public final Object componentLock = new Object();

    public HiltBusinessDashboardFragment() {
        super();
    }

    /**
     * Forwards the layout resource to Fragment, which inflates it as this fragment's view.
     */
    public HiltBusinessDashboardFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Activity activity) {
        super.onAttach(activity);
        // A cached wrapper for another activity fails this check with IllegalStateException; the
        // same activity passes.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            BusinessDashboardFragmentInjector injector = (BusinessDashboardFragmentInjector) generatedComponent();
            BusinessDashboardFragment fragment = (BusinessDashboardFragment) this;
            injector.injectBusinessDashboardFragment();
        }
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // Must follow super.onAttach; super.getContext() is null before the fragment is attached.
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component lacks BusinessDashboardFragmentInjector.
            BusinessDashboardFragmentInjector injector = (BusinessDashboardFragmentInjector) generatedComponent();
            BusinessDashboardFragment fragment = (BusinessDashboardFragment) this;
            injector.injectBusinessDashboardFragment();
        }
    }

    @Override public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context with this fragment, so views get a fragment-bound context
        // instead of the activity.
        return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads that both saw null still create only one
                // manager.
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
        // Builds the wrapper on demand when attached but not yet initialized.
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies the framework default factory to DefaultViewModelFactories and returns the
        // factory it builds for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

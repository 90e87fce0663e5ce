/*
 * Connects the khata dashboard fragment to Hilt. It creates a fragment component manager lazily
 * and wraps the host context in a Hilt context wrapper. On the first attach it casts the component
 * to KhataDashboardInjector and calls it. The two onAttach overloads guard injection with one
 * shared flag, so it happens at most once per instance. The context, the inflater and the default
 * view-model factory all pass through Hilt, so the subclass sees the component-backed versions.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseKhataDashboardFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by ensureContextWrapper and never cleared, so it is still set after detach.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting. A second attach, or an exception thrown by the injector, leaves it
     * true, so injection never repeats.
     */
    public boolean injected = false;

    public BaseKhataDashboardFragment() {
    }

    public BaseKhataDashboardFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a new activity fails here with IllegalStateException, because
        // the cached wrapper still leads to the old one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            KhataDashboardInjector injector = (KhataDashboardInjector)generatedComponent();
            KhataDashboardFragment fragment = (KhataDashboardFragment)this;
            injector.injectKhataDashboard();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            KhataDashboardInjector injector = (KhataDashboardInjector)generatedComponent();
            KhataDashboardFragment fragment = (KhataDashboardFragment)this;
            injector.injectKhataDashboard();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the framework's default factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper tied to this fragment, so they can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // All callers go through the single manager created above.
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reading super.getContext() avoids recursing through the getContext() override below.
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
        ensureContextWrapper();
        return contextWrapper;
    }
}

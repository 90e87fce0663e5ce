/*
 * Adds Hilt wiring to the DTH recharge fragment. On first attach the host context is wrapped, a
 * component manager is created if needed, and the component is cast to DthRechargeInjector and its
 * injection method is called. The shared injected flag keeps the two onAttach overloads from doing
 * this twice. After that, getContext, layout inflation and view-model creation all go through
 * Hilt-aware objects bound to this fragment.
 */
package app.dth.recharge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.recharge.dth.DthRechargeFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDthRechargeFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Null until generatedComponent first runs. Volatile so that a manager set inside the lock is
     * seen outside it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Checked and set by both attach overloads. It is set before injecting, so a throwing injector
     * is not called again.
     */
    public boolean injected = false;

    public BaseDthRechargeFragment() {
    }

    public BaseDthRechargeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach the kept wrapper must resolve to the same activity, or
        // IllegalStateException is thrown. A fragment reused across activities stops here.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement DthRechargeInjector, or the cast throws
            // ClassCastException.
            DthRechargeInjector injector = (DthRechargeInjector) generatedComponent();
            DthRechargeFragment fragment = (DthRechargeFragment) this;
            injector.injectDthRecharge();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DthRechargeInjector injector = (DthRechargeInjector)generatedComponent();
            DthRechargeFragment fragment = (DthRechargeFragment)this;
            injector.injectDthRecharge();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds its factory on top of the framework default for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Reached by at most one thread per fragment, because of the recheck under
                    // componentLock.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // This must be super.getContext(): the getContext() override calls this method, so
            // using it here would recurse.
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

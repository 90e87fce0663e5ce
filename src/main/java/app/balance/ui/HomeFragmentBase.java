/*
 * Routes HomeFragment's context, layout inflater and default view model factory through Hilt, and
 * injects the fragment on first attach. generatedComponent() lazily builds a
 * FragmentComponentManager, and onAttach casts that manager's component to HomeInjector.
 * getContext returns null until attach, because the cached wrapper wraps super.getContext().
 */
package app.balance.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.ToolbarFragment;

import com.renreren.mahaepay_aeps.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HomeFragmentBase extends ToolbarFragment implements GeneratedComponentManager<Object> {
    public HomeFragmentBase() {
        super();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the framework's default factory as its delegate; because
        // the method is final, a subclass cannot replace it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before it is built. A first attach finds null and passes, while a
        // later attach must come from the same activity or checkState throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting, so this block runs at most once per instance
            // across both overloads and any re-attach.
            this.injected = true;
            // Only HomeFragment may use this base.
            HomeFragment fragment = (HomeFragment) this;
            ((HomeInjector) generatedComponent()).injectHomeFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            HomeFragment fragment = (HomeFragment) this;
            ((HomeInjector) generatedComponent()).injectHomeFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call instead of reusing contextWrapper, so every view
        // this fragment inflates gets a context tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: volatile lets the unlocked read see a fully built manager,
            // and the second test under the lock stops two threads from each making one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean injected = false;
}

/*
 * Fragment base that ties a Hilt fragment component to the fragment lifecycle. On attach it wraps
 * the host context and, the first time only, fetches the component and calls its no-argument
 * inject(). The component manager is created on first use under a lock. getContext() and the
 * layout inflater both hand out the wrapped context, and the default view-model factory is routed
 * through Hilt. Both attach paths cast this to BtQrFragment, so any other subclass fails there
 * with ClassCastException.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.btqr.BtQrFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first need from the host context and never reset afterwards, so every later
     * getContext() returns this same wrapper.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards one inject() call per instance: if both onAttach overloads run, only the first
     * performs injection.
     */
    public boolean injected;

    public InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public InjectableFragment(final int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // On a re-attach, the wrapper's activity must be this same activity; a first attach passes
        // because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            // The flag is set before inject() runs, so if inject() throws, a later attach will not
            // retry it.
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // the generated injector only serves BtQrFragment
            final BtQrFragment fragment = (BtQrFragment) this;
            injector.inject();
        }
    }

    /**
     * Unlike the Activity overload, this path makes no same-activity check before reusing the
     * wrapper.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // the generated injector only serves BtQrFragment
            final BtQrFragment fragment = (BtQrFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a ContextWrapper, so views inflated for this fragment get
        // the wrapped context rather than the raw one.
        layoutInflater = LayoutInflater.from((Context) FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return layoutInflater;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates at most one FragmentComponentManager even if several
        // threads call generatedComponent() at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through Hilt's getFragmentFactory rather than returning it
        // directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        this.initContextWrapper();
        return this.contextWrapper;
    }
}

/*
 * Makes QrFragment a Hilt fragment. Its context and layout inflater are wrapped around a
 * FragmentComponentManager created on first use, its default view model factory is Hilt's, and its
 * members are injected through QrInjector on the first onAttach. The injected flag and the
 * contextWrapper field carry state between the two onAttach overloads and getContext, so setup
 * happens once however often the fragment attaches.
 */
package app.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.qr.QrFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class QrFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public QrFragmentBase() {
        super();
    }

    public QrFragmentBase(int contentLayoutId) {
        // The layout id goes to AndroidX Fragment, whose default onCreateView inflates it with the
        // inflater from onGetLayoutInflater.
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A re-attach is allowed only to the activity of the wrapper built earlier; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Raised ahead of injection so that neither overload injects this instance twice.
            this.injected = true;
            // Only QrFragment may use this base.
            QrFragment fragment = (QrFragment) this;
            ((QrInjector) generatedComponent()).injectQrFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            QrFragment fragment = (QrFragment) this;
            ((QrInjector) generatedComponent()).injectQrFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps on every call; the cached contextWrapper is not used here.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() must be non-null at this point, which both onAttach overloads
            // ensure by calling super.onAttach first.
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
        // Double-checked lazy init: the volatile field plus the second check under componentLock
        // mean concurrent first calls still create a single manager.
        if (componentManager == null) {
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

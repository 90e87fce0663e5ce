/*
 * Gives a Fragment subclass a lazily built Hilt component and a Hilt-aware context, then runs one
 * no-argument injection when the fragment first attaches. The component manager is built once
 * under a lock. The context wrapper is built once and reused by every later lookup. The layout
 * inflater and default ViewModel factory are both passed through Hilt helpers tied to this
 * fragment.
 */
package app.esign;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects {@link com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsFragment} on its first attach.
 */
public abstract class ESignOptionsHiltFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    /**
     * Built at most once; volatile so a reader that sees it non-null outside the lock also sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ESignOptionsHiltFragment() {
    }

    public ESignOptionsHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Never cleared once built, so onAttach(Activity) can compare it with a later host activity.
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
            // Uses super.getContext() because this class's getContext calls back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) may call onAttach(Activity) first; the injected flag then keeps
        // the component from injecting twice.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ESignOptionsFragmentInjector injector = (ESignOptionsFragmentInjector) generatedComponent();
            ESignOptionsFragment fragment = (ESignOptionsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ESignOptionsFragmentInjector injector = (ESignOptionsFragmentInjector) generatedComponent();
            ESignOptionsFragment fragment = (ESignOptionsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around each inflater instead of reusing contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

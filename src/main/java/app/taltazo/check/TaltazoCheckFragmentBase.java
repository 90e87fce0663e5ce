/*
 * Base fragment that gives its CheckTaltazoFragment subclass Hilt injection via a
 * FragmentComponentManager and a context wrapper. The first onAttach creates the wrapper from the
 * host context, obtains the component, casts it to TaltazoCheckCallback and calls
 * injectTaltazoCheck. After that, getContext and onGetLayoutInflater return the wrapper instead of
 * the raw host context. The default view model factory is routed through
 * DefaultViewModelFactories.
 */
package app.taltazo.check;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class TaltazoCheckFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Volatile so the first, unlocked null check in generatedComponent sees either null or a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads; this class never resets it, so injection happens once per
     * instance.
     */
    public boolean injected = false;

    public TaltazoCheckFragmentBase() {
    }

    public TaltazoCheckFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * androidx Fragment.onAttach(Context) invokes this overload when the host has an activity, so
     * injection normally runs here, nested inside the Context overload.
     */
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only if no wrapper exists yet or FragmentComponentManager.c of the wrapper is this activity; otherwise
        // fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times " + "with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Set before injectTaltazoCheck, so a later attach never injects again, even if this
            // call throws.
            this.injected = true;
            // The casts throw ClassCastException unless the component implements
            // TaltazoCheckCallback and this is a CheckTaltazoFragment.
            TaltazoCheckCallback callback = (TaltazoCheckCallback) generatedComponent();
            CheckTaltazoFragment fragment = (CheckTaltazoFragment) this;
            callback.injectTaltazoCheck();
        }
    }

    /**
     * Unlike the Activity overload, this one does not check whether an existing wrapper belongs to
     * the new host.
     */
    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        // super.onAttach(context) runs before initContextWrapper, which captures super.getContext() when it first builds
        // the wrapper.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TaltazoCheckCallback callback = (TaltazoCheckCallback) generatedComponent();
            CheckTaltazoFragment fragment = (CheckTaltazoFragment) this;
            callback.injectTaltazoCheck();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Views inflated through the result get a context from createContextWrapper over the
        // default inflater and this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    @NonNull
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Uses super.getContext() because this class's getContext calls back here and would recurse
     * while the wrapper is null. The wrapper is built once and this class does not replace it.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        Context superContext = super.getContext();
        // Null whenever super.getContext() is null, including after detach.
        if(superContext==null) return null;
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to
        // DefaultViewModelFactories.getFragmentFactory, whose result serves view models requested
        // without an explicit factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
